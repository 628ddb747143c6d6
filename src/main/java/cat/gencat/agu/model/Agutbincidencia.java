/*
 * Holds one row of the incidence table as a serializable bean. The session bean's omple fills it
 * by matching each setter's upper-cased suffix to a column label, so setDataInici receives the
 * DATAINICI column and setNumVolums receives NUMVOLUMS. Its field names therefore have to stay
 * aligned with those column names.
 */
package cat.gencat.agu.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Agutbincidencia implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer tractament;

	private Integer arxiu;

	private Date dataInici;

	private Date dataFi;

	/**
	 * Kept as BigDecimal so a decimal column value can be passed to the setter without conversion.
	 */
	private BigDecimal numVolums;

	private String observacions;

	private String idioma;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTractament() {
		return tractament;
	}

	public void setTractament(Integer tractament) {
		this.tractament = tractament;
	}

	public Integer getArxiu() {
		return arxiu;
	}

	public void setArxiu(Integer arxiu) {
		this.arxiu = arxiu;
	}

	public Date getDataInici() {
		return dataInici;
	}

	public void setDataInici(Date dataInici) {
		this.dataInici = dataInici;
	}

	public Date getDataFi() {
		return dataFi;
	}

	public void setDataFi(Date dataFi) {
		this.dataFi = dataFi;
	}

	public BigDecimal getNumVolums() {
		return numVolums;
	}

	public void setNumVolums(BigDecimal numVolums) {
		this.numVolums = numVolums;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}
}
