package cat.gencat.agu.model;

import java.io.Serializable;
import java.util.Date;

public class Agutbtrasllat implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	private Long arxiu;

	private Date dataTrasllat;

	private String descripcio;

	private String usuari;

	private Integer arxiuDesti;

	private String estat;

	public Long getId() {
		return id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public Long getArxiu() {
		return arxiu;
	}

	public void setArxiu(final Long arxiu) {
		this.arxiu = arxiu;
	}

	public Date getDataTrasllat() {
		return dataTrasllat;
	}

	public void setDataTrasllat(final Date dataTrasllat) {
		this.dataTrasllat = dataTrasllat;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(final String descripcio) {
		this.descripcio = descripcio;
	}

	public String getUsuari() {
		return usuari;
	}

	public void setUsuari(final String usuari) {
		this.usuari = usuari;
	}

	public Integer getArxiuDesti() {
		return arxiuDesti;
	}

	public void setArxiuDesti(final Integer arxiuDesti) {
		this.arxiuDesti = arxiuDesti;
	}

	public String getEstat() {
		return estat;
	}

	public void setEstat(final String estat) {
		this.estat = estat;
	}
}
