/*
 * Holds one row of the transfer table as a serializable bean. altaTrasllat in the session bean
 * creates it through omple, matching setter suffixes to upper-cased column labels such as
 * ARXIUDESTI. The returned values therefore mirror what the database stored.
 */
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

	/**
	 * altaTrasllat rejects a transfer whose destination equals the origin arxiu.
	 */
	private Integer arxiuDesti;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getArxiu() {
		return arxiu;
	}

	public void setArxiu(Long arxiu) {
		this.arxiu = arxiu;
	}

	public Date getDataTrasllat() {
		return dataTrasllat;
	}

	public void setDataTrasllat(Date dataTrasllat) {
		this.dataTrasllat = dataTrasllat;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getUsuari() {
		return usuari;
	}

	public void setUsuari(String usuari) {
		this.usuari = usuari;
	}

	public Integer getArxiuDesti() {
		return arxiuDesti;
	}

	public void setArxiuDesti(Integer arxiuDesti) {
		this.arxiuDesti = arxiuDesti;
	}
}
