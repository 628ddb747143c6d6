/*
 * Implements an archive back end as a session bean. Its public operations read and change
 * expedients, UIs, volumes, units, transfers between archives, incidences and parameters through
 * plain SQL against a DataSource looked up at creation. Each query goes through executa, which
 * borrows a connection, binds positional parameters and returns rows as ordered column maps, an
 * update count or a generated key; llista, fila, valor, actualitza, nouId and existeix shape that
 * result, and omple copies a row into a model bean through its setters. Rules are checked by
 * SELECTs before writes or by zero update counts and reported with JusticiaBusinessException,
 * while SQL failures surface as EJBException.
 */
package cat.gencat.justicia.agu.ejb;

import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.agu.model.Agutbtrasllat;
import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentDocument;
import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentRetornDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.DataSource;

public class AGUEJBBean
    implements SessionBean
{
	/**
	 * Set by the container before ejbCreate. It is used for the JNDI lookup of the data source and
	 * to mark the transaction rollback-only in missatgeAmbRollback.
	 */
	private SessionContext context;

	/**
	 * Resolved once in ejbCreate. Each statement takes its own connection from it and closes it
	 * afterwards, so no connection is held between calls.
	 */
	private DataSource dades;

	public void setSessionContext(SessionContext context) {
		this.context = context;
	}

	public void ejbCreate() throws CreateException {
		// Relies on setSessionContext having run first, which the EJB lifecycle guarantees; until
		// this line runs, any query would fail on a null data source.
		dades = (DataSource) context.lookup("jdbc/agu");
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * Runs one SQL statement and returns one of three shapes: a List of row maps when the
	 * statement yields rows, a generated key when nou is true and the driver returns one, or
	 * otherwise the update count. The List is returned raw and the other two come back as a Long.
	 */
	private Object executa(boolean nou, String sql, Object... parametres) {
		// Try-with-resources closes the statement and then the connection on every exit, including
		// exceptions. Generated keys are requested only when nou is set.
		try (Connection connexio = dades.getConnection(); PreparedStatement sentencia = connexio.prepareStatement(sql, nou ? Statement.RETURN_GENERATED_KEYS : Statement.NO_GENERATED_KEYS)) {
			// Parameters bind positionally from index 1 in the order given, so each caller's
			// argument order must match its placeholders.
			for (int i = 0; i < parametres.length; i++) {
				sentencia.setObject(i + 1, parametres[i]);
			}
			// execute() returns false for an update count or for no result, which is the path
			// INSERT, UPDATE and DELETE take.
			if (!sentencia.execute()) {
				ResultSet claus = sentencia.getGeneratedKeys();
				// The && short-circuits, so keys are read only when nou is true. The conditional
				// promotes the int update count to long, so both branches box to Long, which is
				// the cast actualitza and nouId depend on. For example, an update touching 3 rows
				// gives 3L, and an insert with nou true and key 57 gives 57L.
				return nou && claus.next() ? claus.getLong(1) : sentencia.getUpdateCount();
			}
			List files = new ArrayList();
			ResultSet resultat = sentencia.getResultSet();
			while (resultat.next()) {
				// LinkedHashMap keeps the columns in SELECT order, and valor depends on that to
				// take the first column.
				Map fila = new LinkedHashMap();
				for (int i = 1; i <= resultat.getMetaData().getColumnCount(); i++) {
					// Keys are the column labels, so aliases like NOUNUMERO or TIPUSDESC become
					// the map keys that callers read.
					fila.put(resultat.getMetaData().getColumnLabel(i), resultat.getObject(i));
				}
				files.add(fila);
			}
			return files;
		} catch (SQLException e) {
			// Wraps the checked SQLException in the unchecked EJBException, so callers never have
			// to declare SQL errors.
			throw new EJBException(e);
		}
	}

	/**
	 * Only for statements that return rows; the cast assumes the result-set path of executa.
	 */
	private List llista(String sql, Object... parametres) {
		return (List) executa(false, sql, parametres);
	}

	/**
	 * Returns the first row, or an empty map when there is none. It never returns null, so callers
	 * test isEmpty() instead.
	 */
	private Map fila(String sql, Object... parametres) {
		List files = llista(sql, parametres);
		return files.isEmpty() ? new LinkedHashMap() : (Map) files.get(0);
	}

	/**
	 * Returns the first column of the first row. The result is null both when no row matches and
	 * when that column is NULL, and callers cannot tell these apart.
	 */
	private Object valor(String sql, Object... parametres) {
		Map fila = fila(sql, parametres);
		return fila.isEmpty() ? null : fila.values().iterator().next();
	}

	/**
	 * Narrows the Long update count to int, which callers compare with 0 to detect that nothing
	 * matched.
	 */
	private int actualitza(String sql, Object... parametres) {
		return ((Long) executa(false, sql, parametres)).intValue();
	}

	/**
	 * Runs the statement with generated keys requested and returns the first key as a long.
	 */
	private long nouId(String sql, Object... parametres) {
		return (Long) executa(true, sql, parametres);
	}

	/**
	 * True when the query returns at least one row; the selected columns do not matter, hence the
	 * SELECT 1 checks.
	 */
	private boolean existeix(String sql, Object... parametres) {
		return !llista(sql, parametres).isEmpty();
	}

	/**
	 * Looks up a translated label in AGUTBDESCRIPCIO, keyed by table name, code as text and
	 * language. String.valueOf lets numeric codes such as 12 match the text code "12", and a null
	 * code is searched as the text "null". The result is null when no translation exists.
	 */
	private String descripcio(String taula, Object codi, String idioma) {
		return (String) valor("SELECT DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE TAULA=? AND CODI=? AND IDIOMA=?", taula, String.valueOf(codi), idioma);
	}

	/**
	 * Copies a row map into a bean through its public setters and returns the same bean. For a
	 * setter named setDataInici the column key looked up is DATAINICI. Columns with no matching
	 * setter, and setters with no matching column, are left alone.
	 */
	private <T> T omple(T objecte, Map fila) {
		try {
			for (Method metode : objecte.getClass().getMethods()) {
				// The suffix is computed for every public method, including non-setters such as
				// getClass. The startsWith test below keeps only setters.
				String columna = metode.getName().substring(3).toUpperCase();
				if (metode.getName().startsWith("set") && fila.containsKey(columna)) {
					// Passes the raw JDBC value to the setter, so the column's Java type has to
					// match the setter's parameter type.
					metode.invoke(objecte, fila.get(columna));
				}
			}
			return objecte;
		} catch (ReflectiveOperationException e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Returns a one-row list whose NUMERO is the next free number for that combination of type,
	 * year, prefix, suffix and key. COALESCE makes an empty set start at 1, and a current maximum
	 * of 41 gives 42.
	 */
	public List obtenirNumMaxUI(int tipusNumeracio,int anys,String prefix,String sufix, String clau, String expedient) {
		return llista("SELECT COALESCE(MAX(NUMERO), 0) + 1 NUMERO FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND ANYS=? AND PREFIX=? AND SUFIX=? AND CLAU=?", String.valueOf(tipusNumeracio), anys, prefix, sufix, clau);
	}

	/**
	 * Builds a slash-separated key from its arguments in a fixed order: type, archive, unit, year,
	 * prefix, suffix. For example, "T", 3, 12, 7, "P" and "S" give "T/3/12/7/P/S". A null prefix
	 * or suffix appears as the text "null".
	 */
	public String obtenirClauNumeracio(String tipusNumeracio,int anys,int unitat,short arxiu,String prefix,String sufix, long id) {
		return String.join("/", tipusNumeracio, "" + arxiu, "" + unitat, "" + anys, prefix, sufix);
	}

	/**
	 * Registers a renumbering request and then renumbers immediately. The existence check runs
	 * before the INSERT, so no request row is written when no UI matches the combination.
	 */
	public void altaRenumeracioUIs(String nivellNumeracio, String prefix, String sufix, String clau, String expedient, String observacionsTdrs, String usuari, int arxiu) throws JusticiaBusinessException {
		if (obtenirCombinacionsRenumeracio(nivellNumeracio, prefix, sufix, clau).isEmpty()) {
			throw new JusticiaBusinessException("Sense UIs a renumerar: " + clau);
		}
		actualitza("INSERT INTO AGUTBRENUMERACIO(TIPUSNUMERACIO, PREFIX, SUFIX, CLAU, OBSERVACIONS, USUARI, ARXIU) VALUES(?, ?, ?, ?, ?, ?, ?)", nivellNumeracio, prefix, sufix, clau, observacionsTdrs, usuari, arxiu);
		// Renumbers every UI with this type and key, not only those restricted by prefix and
		// suffix above.
		comprovacionsRenumeracioUIs(nivellNumeracio, clau);
	}

	public byte[] obtenirResumTrasllat(long idTrasllat, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirFullTrasllat(long idTrasllat, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirSortidaFullsSollicitud(List solicituds, String usuari, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirFullRevisio(long idRevisio, String usuari, String idioma, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map obtenirFullsSollicitudsDocumentals(List solicituds, Long idUsuari, Long idUnitatOP, String usuari, String idioma, Locale locale, ResourceBundle bundle, boolean internautica) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesTrasllat(Long idTrasllat, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when the id has no row. Otherwise the row's columns are copied into a new
	 * Agutbincidencia by matching setters.
	 */
	public Agutbincidencia obtenirIncidencia(long idIncidencia) {
		Map fila = fila("SELECT * FROM AGUTBINCIDENCIA WHERE ID=?", idIncidencia);
		return fila.isEmpty() ? null : omple(new Agutbincidencia(), fila);
	}

	public void eliminaIncidencia(long idIncidencia) {
		actualitza("DELETE FROM AGUTBINCIDENCIA WHERE ID=?", idIncidencia);
	}

	public void modificaIncidencia(long idIncidencia,int tractament,Date dataInici,Date dataFi,BigDecimal numVolums,String observacions,String idioma) {
		// ARXIU is not in the SET list, so an incidence keeps the archive it was created with.
		actualitza("UPDATE AGUTBINCIDENCIA SET TRACTAMENT=?, DATAINICI=?, DATAFI=?, NUMVOLUMS=?, OBSERVACIONS=?, IDIOMA=? WHERE ID=?", tractament, dataInici, dataFi, numVolums, observacions, idioma, idIncidencia);
	}

	public void altaIncidencia(int tractament,int arxiu,Date dataInici,Date dataFi,BigDecimal numVolums,String observacions,String idioma) {
		// Inserts without requesting a generated key, so the caller gets no id back for the new
		// incidence.
		actualitza("INSERT INTO AGUTBINCIDENCIA(TRACTAMENT, ARXIU, DATAINICI, DATAFI, NUMVOLUMS, OBSERVACIONS, IDIOMA) VALUES(?, ?, ?, ?, ?, ?, ?)", tractament, arxiu, dataInici, dataFi, numVolums, observacions, idioma);
	}

	/**
	 * Lists the type 1 units whose CODIADSC is the given archive, returning every column of each.
	 */
	public List obtenirUnitatsGestoresAdscrites(int arxiu,String idioma) throws JusticiaBusinessException {
		return llista("SELECT * FROM AGUTBUNITAT WHERE TIPUS=1 AND CODIADSC=?", arxiu);
	}

	public Map obtenirExpedientArxivable(int codiArxiu,int tipusExpedients,int anyPeticio,String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	/**
	 * True only when the archive row exists and its DESTI column is filled. A missing archive also
	 * gives false.
	 */
	public boolean obtenirDeterminacioArxiuDestiAdscrit(int codiArxiu, String idioma) throws JusticiaBusinessException {
		return existeix("SELECT 1 FROM AGUTBARXIU WHERE CODI=? AND DESTI IS NOT NULL", codiArxiu);
	}

	public boolean comprovaExpedientArxivable(int codiArxiu,int tipusExpedients,int anyPeticio,String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Two lookups: first the archive's FORMAT code, then that code's description in the FORMAT
	 * table. An unknown archive gives a null code, which is looked up as "null" and normally
	 * yields null.
	 */
	public String obtenirFormatDefecteUI(String codiArxiu, String idioma) {
		return descripcio("FORMAT", valor("SELECT FORMAT FROM AGUTBARXIU WHERE CODI=?", codiArxiu), idioma);
	}

	public List obtenirSiExpedientsTranferenciaEntrada(int codiArxiu,List expedients) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String usuari, String dataPeticio) {
		throw new UnsupportedOperationException();
	}

	public List obtenirSiExpedientsTranferenciaSortida(int codiArxiu,List expedients) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String usuari, String dataPeticio, int codiArxiu) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Throws the business exception both when the archive is missing and when its DESTI is NULL,
	 * because valor returns null in both cases.
	 */
	public Integer obtenirArxiuDestiAdscrit(int codiArxiu, String idioma) throws JusticiaBusinessException {
		Integer desti = (Integer) valor("SELECT DESTI FROM AGUTBARXIU WHERE CODI=?", codiArxiu);
		if (desti == null) {
			throw new JusticiaBusinessException("Arxiu sense destí: " + codiArxiu);
		}
		return desti;
	}

	public String obtenirDescripcioClasseGenerica(String codiPadre, String idioma) {
		return descripcio("CLASSE", codiPadre, idioma);
	}

	/**
	 * Matches on the expedient id alone; true when any UI points at that expedient.
	 */
	public boolean existeixUIAssociada(Long idForaneaExpedient,int tipusRelacioLaboral) {
		return existeix("SELECT 1 FROM AGUTBUI WHERE IDEXPEDIENT=?", idForaneaExpedient);
	}

	public byte[] obtenirLlistatUbicacions(List ubicacions, String usuari, String idioma, String topografies, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Rows come back ordered by NUMERO, so gaps in the sequence can be read by walking the list.
	 */
	public List obtenirSequenciaNumUisDeposits(String tipusNumeracio, String prefix, String sufix, String usuari) throws JusticiaBusinessException {
		return llista("SELECT ID, NUMERO, CODITOPOG FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND PREFIX=? AND SUFIX=? ORDER BY NUMERO", tipusNumeracio, prefix, sufix);
	}

	/**
	 * The LEFT JOIN keeps a UI that has no unit, with DIPOSIT then null. The result has at most
	 * one row because it is filtered by UI id.
	 */
	public List obtenirUIDipositAmbTopografica(int idUI,int codiArxiu,String desti,String clau, String idioma, String usuari,String topografia, String clau1) {
		return llista("SELECT U.*, T.DESCRIPCIO DIPOSIT FROM AGUTBUI U LEFT JOIN AGUTBUNITAT T ON T.ID=U.IDUNITAT WHERE U.ID=?", idUI);
	}

	public byte[] obtenirLlistatCanvisProcediments(String codiProcedimentAntic, String codiProcedimentNou, String estat, String codiRespon, String unitatRespon, String codiTipusDocumental, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * True when the expedient has at least one UI still without a number.
	 */
	public boolean comprovacioUIsNumerablesMaxim(long idExpedient) {
		return existeix("SELECT 1 FROM AGUTBUI WHERE IDEXPEDIENT=? AND NUMERO IS NULL", idExpedient);
	}

	/**
	 * Returns the format echoed back as FORMAT and NUMVOLUM, which is one more than the count of
	 * that archive's volumes in that format. For example, 4 existing volumes give 5.
	 */
	public Map obtenirPropostaNouVolum(String codiArxiu,String dataPeticioInici,String dataPeticioFi,String format,String usuari) {
		return fila("SELECT ? FORMAT, COUNT(*) + 1 NUMVOLUM FROM AGUTBVOLUM V JOIN AGUTBEXPEDIENT E ON E.ID=V.IDEXPEDIENT WHERE E.ARXIU=? AND FORMAT=?", format, codiArxiu, format);
	}

	public void desaDadesRevisioUIs(Long idRevisio, List dadesRevisio, String usuari, String formatDefecte) throws JusticiaSystemException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Maps a format code to a numbering type through the NUMERACIO_FORMAT parameter rows,
	 * returning the DESCRIPCIO of the row whose VALOR equals the format.
	 */
	public String obtenirTipusNumeracioUI(String formatDefecte) {
		return obtenirParametreMultiValor("NUMERACIO_FORMAT", formatDefecte, true);
	}

	public void modificaDadesRevisioUIs(Long idExpedient, List dadesRevisio) {
		throw new UnsupportedOperationException();
	}

	public void canviEstatSollicitudsDocumentals(List solicituds, Long idEstat,Long idUnitatOP, String observacions, String idioma, String estatSolicitud, String motiuCanvi, Locale locale,ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesSolicitudDocumentalEnCurs(Long idSolicitud, String idioma) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesSolicitudDocumentalFinalitzat(Long idSolicitud,String idioma) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesSolicitudDocumental(Long idSolicitud, String tipusSolicitud,String idioma) {
		throw new UnsupportedOperationException();
	}

	public List obtenirLlistats(List filtres, String codigoUsuari, String usuario,String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void comprovaEnviamentSignatura(String idExpedient,String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void solicitaEnviamentSignaturaDocumentTransferencia(String codiUsuari, int codiArxiu,String idioma,String usuaris, String dataPeticio,String descripcio, String observacions, int anyExpedient, byte[] bytes) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String comprovacioUIsRevisades(long idExpedient) {
		throw new UnsupportedOperationException();
	}

	public boolean exiteixenEstatsDesti(boolean sortida, boolean unitatsGestores,String usuari, long idExpedient, String dataAlta) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Each COALESCE(?, column) turns a null filter into a match on any value. Rows where that
	 * column itself is NULL still never match, because NULL=NULL is not true in SQL.
	 */
	public List obtenirCombinacionsRenumeracio(String tipusNumeracio, String prefix,String sufix, String clau) {
		return llista("SELECT DISTINCT PREFIX, SUFIX, CLAU FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND PREFIX=COALESCE(?, PREFIX) AND SUFIX=COALESCE(?, SUFIX) AND CLAU=COALESCE(?, CLAU)", tipusNumeracio, prefix, sufix, clau);
	}

	public long arxivatIndividual(int codiArxiu,int tipusExpedients,long anyPeticio,String clau, String expedient,String justificants, short tipusArxiu, String destins,boolean electronic, boolean massiu, String identificadorsTramitacio, long idFormat, String adreces, int opcions, String usuari, String idioma, String observacions) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Applies the proposal from obtenirPropostaRenumeracioUIs to the UIs of the transfer. It
	 * returns true when there was at least one UI to renumber.
	 */
	public boolean renumeracioUIsTrasllat(long idTrasllat) throws JusticiaBusinessException {
		List proposta = obtenirPropostaRenumeracioUIs(idTrasllat, null, null, null);
		for (Object ui : proposta) {
			// One UPDATE per UI, each reading the ID and NOUNUMERO keys from the proposal row.
			actualitza("UPDATE AGUTBUI SET NUMERO=? WHERE ID=?", ((Map) ui).get("NOUNUMERO"), ((Map) ui).get("ID"));
		}
		return !proposta.isEmpty();
	}

	public List assignacioTopograficaUIsRevisio(long idExpedient, String[] idsUI, long idUnitatTopografica) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Same search as obtenirSiExisteixNumeroUI, with a null key, which matches UIs with any
	 * non-null key.
	 */
	public List obtenrSiExisteixNumeroUI(String justificants, String destins,String idExpedient, String anyPeticio,String identificadorsTramitacio, String adreces,String prefix, String sufix) {
		return obtenirSiExisteixNumeroUI(justificants, destins, idExpedient, anyPeticio, identificadorsTramitacio, adreces, prefix, sufix, null);
	}

	public List arxivatMassiu(int codiArxiu,int tipusExpedients,long anyPeticio,String clau, String expedient,String justificants, short tipusArxiu, String destins,boolean electronic, boolean massiu, String identificadorsTramitacio, long idFormat, String adreces, int opcions, String usuari, String idioma, String observacions) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirTransferenciaNoFinalitzadaExpedient(int codiArxiu, int tipusExpedients,int anyPeticio, String clau,String expedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDadesFullTransferencia(long idTransferencia, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Looks the archive up by its description text and returns its TIPUS, or null when none
	 * matches.
	 */
	public String obtenirTipusArxiu(String descripcio) {
		return (String) valor("SELECT TIPUS FROM AGUTBARXIU WHERE DESCRIPCIO=?", descripcio);
	}

	public void modificaTransferencia(String modalitat, String identificador,String estatTransferencia) {
		throw new UnsupportedOperationException();
	}

	public void comprovaDuplicitatVolumsTransfer(long idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Wraps the list of electronic volumes under the single key VOLUMS. A null idArxiu or a
	 * missing CLAU filter matches every archive or key through COALESCE.
	 */
	public Map consultaVolumsElec(Map filtres,Integer totaltrobats, Integer idArxiu) throws JusticiaBusinessException {
		Map resultat = new LinkedHashMap();
		resultat.put("VOLUMS", llista("SELECT V.* FROM AGUTBVOLUM V JOIN AGUTBEXPEDIENT E ON E.ID=V.IDEXPEDIENT WHERE V.ELECTRONIC AND E.ARXIU=COALESCE(?, E.ARXIU) AND E.CLAU=COALESCE(?, E.CLAU)", idArxiu, filtres.get("CLAU")));
		return resultat;
	}

	public Object[] obtenirSollicitudDocumental(String idSolicitud, String identificadorsTramitacio) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void modificaSolicitudsDocumentalExpedientsTransferits(long idExpedient, int estat,String grup, String idioma) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesTransferencia(String justificants, String descripcionsTipusDocumentales) {
		throw new UnsupportedOperationException();
	}

	public void modificaEstatSollicitudsDocumentals(List solicituds, String estat,Long idUsuari, String observacions, Map dades, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void altaSollicitudDocumental(String descripcioUnitatGestoraAdscrita, String identificadorsTramitacio, String adreces, int opcions, int codiArxiu, short tipusArxiu, String descripcio, boolean estat, String data, String dataFi2) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean comprovaVolumUITransferenciaLliure(Long idExpedient,long idTipologia,long idFormat) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Finds an expedient by its external IDTRA value; the result is an empty map when none
	 * matches.
	 */
	public Map obtenirExpedientTra(String idExpedientTra) {
		return fila("SELECT * FROM AGUTBEXPEDIENT WHERE IDTRA=?", idExpedientTra);
	}

	public void altaAcceptacioTransferenciaEntrada(long idExpedient,String identificadors,int opcions, String observacions) {
		throw new UnsupportedOperationException();
	}

	public void altaCancelacioTransferenciaEntrada(long idExpedient,int opcions, String identificadors) {
		throw new UnsupportedOperationException();
	}

	public boolean comprovacioExpDinsUITransferenciaEntrada(Long idUnitatTipus, Long idExpedient,Long idUI) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void tractarPeticioSse(String identificadors, Date dataPeticio, String adreces) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public long altaTransferenciaEntrada(String unitatTipus, short numTraficReq,String numTraficEntrada,int volums, Date dataTransferencia,String tipusTransferencia, int usuari, String organ) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Passes only when a unit of this type is assigned to the user with the given position and its
	 * id is in the comma-separated unitatsUsuari. Both sides are wrapped in commas so ids match
	 * whole. For example, "3,5" becomes ",3,5,", which contains ",5," but not ",15,".
	 */
	public void comprovarCargoUsuario(int usuari, String cargoPerfil, String ambitPerfil, String unitatsUsuari, int tipusUnitat) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBUNITAT WHERE USUARI=? AND CARGO=? AND TIPUS=? AND POSITION(','||ID||',', ?)>0", String.valueOf(usuari), cargoPerfil, tipusUnitat, "," + unitatsUsuari + ",")) {
			throw new JusticiaBusinessException("L'usuari no té el càrrec " + cargoPerfil);
		}
	}

	/**
	 * Inserts the unit and returns its database-generated id.
	 */
	public long altaUnitat(int tipusUnitatGestora,int grup,String descripcio,String usuari, Long unitatAmbit,String codiAdsc, String idioma) throws JusticiaBusinessException {
		return nouId("INSERT INTO AGUTBUNITAT(TIPUS, GRUP, DESCRIPCIO, USUARI, AMBIT, CODIADSC, IDIOMA) VALUES(?, ?, ?, ?, ?, ?, ?)", tipusUnitatGestora, grup, descripcio, usuari, unitatAmbit, codiAdsc, idioma);
	}

	/**
	 * Returns the generated id of the new UI. The codiAdsc argument is what is stored in the ARXIU
	 * column.
	 */
	public long altaUI(int numero,int unitat,short anyAlta,int usuari,String organ,String codiAdsc, String codiTopog, long idPare, String usuariAlta, String descripcio, String idioma) {
		return nouId("INSERT INTO AGUTBUI(NUMERO, IDUNITAT, ANYS, ARXIU, CODITOPOG, IDPARE, USUARI, DESCRIPCIO) VALUES(?, ?, ?, ?, ?, ?, ?, ?)", numero, unitat, anyAlta, codiAdsc, codiTopog, idPare, usuariAlta, descripcio);
	}

	public void modificaVolumsExistentsFinalRevisio(long idUI,String usuariAlta,String identificadorsTramitacio, String descripcio) {
		throw new UnsupportedOperationException();
	}

	public void altaAssignacioTopograficaUIsRevisio(long idExpedient,String[] idsUI,long idUnitatTopografica, String usuariAlta,String identificadorsTramitacio, String[] codisTopografics) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Deletes the UI only when no volume references it, so a UI that still holds volumes is left
	 * unchanged without any error.
	 */
	public void tractamentUIBuida(Long idUI,String usuariAlta,String sequenciaNum) {
		actualitza("DELETE FROM AGUTBUI U WHERE ID=? AND NOT EXISTS(SELECT 1 FROM AGUTBVOLUM WHERE IDUI=U.ID)", idUI);
	}

	public void eliminaVolumRevisio(long idUIEliminar,long idExpedient,long idUILlista) {
		throw new UnsupportedOperationException();
	}

	public void eliminaUnitat(long id) {
		actualitza("DELETE FROM AGUTBUNITAT WHERE ID=?", id);
	}

	public void modificaDadesRevisioVolums(long idExpedient,long idUI,List identificadorsTramitacio) {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDadesResumTrasllat(long idTrasllat, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Stores idFormat in FORMAT, idTipologia in TIPOLOGIA and sequenciaNum as the volume number
	 * NUMVOLUM.
	 */
	public void altaVolum(long idUI, String descripcio, String clau, short anys, String dataFi, long idFormat,int revisio, long idTipologia, String inventario, String estatDocument,String registreEntrada, int sequenciaNum, int anyPeticio, short tipusArxiu, String observacions) {
		actualitza("INSERT INTO AGUTBVOLUM(IDUI, DESCRIPCIO, DATAFI, FORMAT, TIPOLOGIA, INVENTARI, ESTAT, REGISTRE, NUMVOLUM, OBSERVACIONS) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", idUI, descripcio, dataFi, idFormat, idTipologia, inventario, estatDocument, registreEntrada, sequenciaNum, observacions);
	}

	public void modificarVolum(String idVolum, String justificant, String unitatGestoraAdscrita, String descripcio, String dataInici,String dataFi, String numVolum, String codiTopog,String tipologia, String organ, String idioma,int estat, int opcions, String dataFi2,short anyAlta, String tipusArxiu) {
		// Changes only the listed columns, matching the volume by its id passed as text.
		actualitza("UPDATE AGUTBVOLUM SET DESCRIPCIO=?, DATAINICI=?, DATAFI=?, NUMVOLUM=?, CODITOPOG=?, TIPOLOGIA=?, ESTAT=? WHERE ID=?", descripcio, dataInici, dataFi, numVolum, codiTopog, tipologia, estat, idVolum);
	}

	/**
	 * Uses the update count as the existence check: zero rows changed means the unit id does not
	 * exist and raises a business exception.
	 */
	public void modificaUnitat(int cargo,String sollicitudsDocumentals,String usuari, String identificadorsTramitacio, int doc, Long tipusDoc, Long idUnitat) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBUNITAT SET CARGO=?, SOLLICITUDS=?, USUARI=?, IDENTIFICADORS=?, DOC=?, TIPUSDOC=? WHERE ID=?", cargo, sollicitudsDocumentals, usuari, identificadorsTramitacio, doc, tipusDoc, idUnitat) == 0) {
			throw new JusticiaBusinessException("Unitat inexistent: " + idUnitat);
		}
	}

	public void eliminarTrasllat(long idTrasllat, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void modificarDadesTrasllat(long idTrasllat, Date temporalitatsFi,String idioma, String descripcio, Integer doc,Short any) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks and inserts one UI at a time. A UI found in a pending transfer stops the loop with an
	 * exception, but the inserts for the ids before it have already been executed.
	 */
	public void altaUIsTrasllat(long idTrasllat, String[] idsUI,String grup,int idUltimAny) throws JusticiaBusinessException {
		for (String idUI : idsUI) {
			if (obtenirSiUIEnTrasllatPendent(idUI)) {
				throw new JusticiaBusinessException("UI en trasllat pendent: " + idUI);
			}
			actualitza("INSERT INTO AGUTBTRASLLATUI(IDTRASLLAT, IDUI) VALUES(?, ?)", idTrasllat, idUI);
		}
	}

	public void exluirUIsTrasllat(long idTrasllat, long idUIIntervalStart,String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String[] ordenarUIsTrasllat(String[] valors, String usuari,String identificadorCSV,String externalID) {
		throw new UnsupportedOperationException();
	}

	public String descripcionTipologiaDocomental(long idTipologia, String idioma) {
		return descripcio("TIPOLOGIA", idTipologia, idioma);
	}

	public String descripcionUnitatGestora(String usuari, String idioma) {
		return (String) valor("SELECT DESCRIPCIO FROM AGUTBUNITAT WHERE TIPUS=1 AND USUARI=?", usuari);
	}

	/**
	 * Marks the current transaction rollback-only before throwing, so the container cannot commit
	 * any work done in it even if a caller catches the exception.
	 */
	public void missatgeAmbRollback(String missatge, List accioPerfil) {
		context.setRollbackOnly();
		throw new EJBException(missatge);
	}

	public byte[] obtenirDadesFullRevisioNew(long idExpedient, String usuari, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDadesInventariExpedients(String numExpedient, String estat,String organ, String idioma, String identificadorsTramitacio, String adreces, String destins, String descripcionsTipusDocumentales, String expedient, String usuari, String topografia, Locale locale, ResourceBundle bundle, String sequencia) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String recuperaDescripcionEstadoSolicitud(Long idSolicitud, String idioma) {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDadesUI(String modalitat, String codigoUsuari,String dataPeticio, String justificant, String usuario,String idioma, String tipusArxiu, String identificadorsTramitacioFinal) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDadesExpedientsRetornatsAC(String modalitat, String codigoUsuari,String dataPeticio, String justificant, String usuario,String idioma, String usuari, String unitatsGestores, String destins, String dataFi2, String data, Locale locale, ResourceBundle bundle, String actor, String organ, String estat, String tipusArxiu) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void altaAcceptacioTransferenciaEntrada(long idExpedient,int opcions, String identificadors) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the generated id of the new expedient.
	 */
	public long altaExpedient(int codiArxiu,int tipusExpedients,short anyExpedient,String clau, String expedient, String usuari) {
		return nouId("INSERT INTO AGUTBEXPEDIENT(ARXIU, TIPUS, ANYEXP, CLAU, EXPEDIENT, USUARI) VALUES(?, ?, ?, ?, ?, ?)", codiArxiu, tipusExpedients, anyExpedient, clau, expedient, usuari);
	}

	/**
	 * Rejects a transfer whose destination equals its origin. Otherwise it inserts the transfer
	 * and returns it re-read from the database.
	 */
	public Agutbtrasllat altaTrasllat(long idArxiu, Date dataTrasllat,String descripcio, String usuari, int arxiuDesti) throws JusticiaBusinessException {
		if (idArxiu == arxiuDesti) {
			throw new JusticiaBusinessException("Arxiu destí igual a l'origen");
		}
		// The inner nouId runs first, and its generated id is used to read the stored row back.
		// The bean therefore carries database-assigned values such as the id, filled through
		// omple.
		return omple(new Agutbtrasllat(), fila("SELECT * FROM AGUTBTRASLLAT WHERE ID=?", nouId("INSERT INTO AGUTBTRASLLAT(ARXIU, DATATRASLLAT, DESCRIPCIO, USUARI, ARXIUDESTI) VALUES(?, ?, ?, ?, ?)", idArxiu, dataTrasllat, descripcio, usuari, arxiuDesti)));
	}

	public void altaUIsTransferencia(long idTransferencia, String[] idsUI,String grup,int idUltimAny) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Validation runs before the INSERT, so an unknown expedient or a duplicate volume number
	 * leaves the table untouched.
	 */
	public void altaVolumExpedient(String codiArxiu, String clau, String expedient, String descripcio, String dataInici, String dataFi, String format, String tipologia, String numVolum, long idExpedient, String observacions, String usuari, String idioma, String codiTopog, boolean electronic, String estat, String inventari, String registreEntrada) throws JusticiaBusinessException {
		comprovaAltaVolumExpedient(codiArxiu, clau, expedient, descripcio, dataInici, dataFi, format, tipologia, numVolum, idExpedient, observacions, usuari, idioma, codiTopog, electronic, estat, inventari, registreEntrada);
		actualitza("INSERT INTO AGUTBVOLUM(IDEXPEDIENT, NUMVOLUM, DESCRIPCIO, DATAINICI, DATAFI, FORMAT, TIPOLOGIA, OBSERVACIONS, USUARI, CODITOPOG, ELECTRONIC, ESTAT, INVENTARI, REGISTRE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", idExpedient, numVolum, descripcio, dataInici, dataFi, format, tipologia, observacions, usuari, codiTopog, electronic, estat, inventari, registreEntrada);
	}

	public void altaVolumUITransfer(String usuari, long idTransferencia, long idUI, long idVolum, String descripcio, String format, String idioma) {
		throw new UnsupportedOperationException();
	}

	/**
	 * True when the expedient has no volumes, which is the condition for it to be deletable.
	 */
	public boolean comprobaEsborrarExpedient(long idExpedient) {
		return !existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=?", idExpedient);
	}

	/**
	 * True when a non-electronic volume with this number exists in the expedient.
	 */
	public boolean comprobaExistenciaVolumPaper(String idExpedient, String numVolum) {
		return existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND NUMVOLUM=? AND NOT ELECTRONIC", idExpedient, numVolum);
	}

	public boolean comprobaExistenciaVolumTipusFormat(String idExpedient, String format) {
		return existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND FORMAT=?", idExpedient, format);
	}

	/**
	 * Requires the expedient id to exist with the given key and expedient number. It also requires
	 * that no volume of that expedient already uses numVolum.
	 */
	public void comprovaAltaVolumExpedient(String codiArxiu, String clau, String expedient, String descripcio, String dataInici, String dataFi, String format, String tipologia, String numVolum, long idExpedient, String observacions, String usuari, String idioma, String codiTopog, boolean electronic, String estat, String inventari, String registreEntrada) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBEXPEDIENT WHERE ID=? AND CLAU=? AND EXPEDIENT=?", idExpedient, clau, expedient)) {
			throw new JusticiaBusinessException("Expedient inexistent: " + expedient);
		}
		if (existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND NUMVOLUM=?", idExpedient, numVolum)) {
			throw new JusticiaBusinessException("Volum existent: " + numVolum);
		}
	}

	/**
	 * The deposit flag chooses the search. The deposit search matches type, archive, number,
	 * prefix and suffix, while the content search also needs the key and a UI attached to an
	 * expedient. It returns true when the chosen search finds any UI.
	 */
	public boolean comprovaExistenciaUI(String tipusNumeracio, int codiArxiu, int anys, String numero, boolean deposit, String prefix, String sufix, String clau) {
		return !(deposit ? obtenirSiExisteixNumeroUIDeposito(tipusNumeracio, "" + codiArxiu, numero, prefix, sufix) : obtenirSiExisteixNumeroUIContingut(tipusNumeracio, "" + codiArxiu, numero, prefix, sufix, clau)).isEmpty();
	}

	public Map comprovaExpedientArxivat(String idExpedient) {
		throw new UnsupportedOperationException();
	}

	public boolean comprovaExpedientArxivat(int codiArxiu,int tipusExpedients,int anyPeticio,String clau) {
		throw new UnsupportedOperationException();
	}

	public List comprovaExpedientsSolicitudDocumentalEntrega(List expedients) {
		throw new UnsupportedOperationException();
	}

	public void comprovaFiltresArxivatMassiu(String usuari, int codiArxiu, int tipusExpedients, int anyPeticio, String clau) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List comprovaNumeroUIRevisioTranferenciaParcial(Long idExpedient, List dadesRevisio, String usuari, String idioma) {
		throw new UnsupportedOperationException();
	}

	public List comprovaNumeroUIRevisioTranferenciaTotal(Long idExpedient, List dadesRevisio, String usuari, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void comprovaUIsFinalRevisio(long idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Passes only when at least one row of the parameter has a non-empty value. A NULL VALOR does
	 * not satisfy the <> comparison, so it also fails.
	 */
	public void comprovacioParametritzacio(String parametre, String idioma) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBPARAMETRE WHERE PARAMETRE=? AND VALOR<>''", parametre)) {
			throw new JusticiaBusinessException("Paràmetre sense valor: " + parametre);
		}
	}

	/**
	 * True when some UI of the expedient has a topographic code but no number yet.
	 */
	public boolean comprovacioUIsNumerablesAmbTopografica(long idExpedient) {
		return existeix("SELECT 1 FROM AGUTBUI WHERE IDEXPEDIENT=? AND NUMERO IS NULL AND CODITOPOG IS NOT NULL", idExpedient);
	}

	/**
	 * Renumbers by rank: each UI gets the count of UIs with the same type and key whose number is
	 * less than or equal to its own. For example, numbers 4, 9 and 15 become 1, 2 and 3, while 4,
	 * 9 and 9 become 1, 3 and 3.
	 */
	public void comprovacionsRenumeracioUIs(String tipusNumeracio, String clau) {
		actualitza("UPDATE AGUTBUI U SET NUMERO=(SELECT COUNT(*) FROM AGUTBUI X WHERE X.TIPUSNUMERACIO=U.TIPUSNUMERACIO AND X.CLAU=U.CLAU AND X.NUMERO<=U.NUMERO) WHERE TIPUSNUMERACIO=? AND CLAU=?", tipusNumeracio, clau);
	}

	/**
	 * Before saving, checks that no other UI in the same archive and numbering type already holds
	 * this number. The numbering type is derived from the format id through
	 * obtenirTipusNumeracioUI.
	 */
	public void desaUI(long idUI, long idExpedient, String numero, String codiTopog, long idFormat, String descripcio, String observacions, String usuari, String idioma) throws JusticiaBusinessException {
		if (existeix("SELECT 1 FROM AGUTBUI WHERE NUMERO=? AND TIPUSNUMERACIO=? AND ID<>? AND ARXIU=(SELECT ARXIU FROM AGUTBUI WHERE ID=?)", numero, obtenirTipusNumeracioUI("" + idFormat), idUI, idUI)) {
			throw new JusticiaBusinessException("Número de UI existent: " + numero);
		}
		// The numbering type is recomputed from the format, and CLAU is copied from the target
		// expedient by subquery, so the UI takes on the expedient's key.
		actualitza("UPDATE AGUTBUI SET IDEXPEDIENT=?, NUMERO=?, CODITOPOG=?, IDFORMAT=?, DESCRIPCIO=?, OBSERVACIONS=?, USUARI=?, TIPUSNUMERACIO=?, CLAU=(SELECT CLAU FROM AGUTBEXPEDIENT WHERE ID=?) WHERE ID=?", idExpedient, numero, codiTopog, idFormat, descripcio, observacions, usuari, obtenirTipusNumeracioUI("" + idFormat), idExpedient, idUI);
	}

	public void eliminaUITransferencia(long idTransferencia, long idUI) {
		throw new UnsupportedOperationException();
	}

	public void eliminarTransferenciaEntrada(long idTransferencia, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns true only when a volume row was actually deleted.
	 */
	public boolean eliminarVolum(long idVolum, String usuari) {
		return actualitza("DELETE FROM AGUTBVOLUM WHERE ID=?", idVolum) > 0;
	}

	public long eliminarVolumEnTrasllat(long idVolum) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void eliminarVolumEnTrasllat(long idTrasllat, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean existeixDocumentElectronicExpedient(String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * IS NOT DISTINCT FROM lets a null unitatAmbit match units whose AMBIT is NULL, which a plain
	 * = would not.
	 */
	public boolean existeixUnitat(int tipusUnitatGestora, int grup, String descripcio, Long unitatAmbit) {
		return existeix("SELECT 1 FROM AGUTBUNITAT WHERE TIPUS=? AND GRUP=? AND DESCRIPCIO=? AND AMBIT IS NOT DISTINCT FROM ?", tipusUnitatGestora, grup, descripcio, unitatAmbit);
	}

	public void finalitzaRevisioTransferencia(Long idExpedient, long idRevisio, String usuari, String idioma, Integer codiArxiu, String formatDefecte, String observacions, String estat, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the type 2 units adscribed to the archive that owns the given UI.
	 */
	public List llistaDipositsUI(long idUI, String usuari, String idioma, String topografia) throws JusticiaBusinessException {
		return llista("SELECT T.* FROM AGUTBUNITAT T JOIN AGUTBUI U ON T.CODIADSC=U.ARXIU WHERE T.TIPUS=2 AND U.ID=?", idUI);
	}

	/**
	 * Replaces the group's profile set: all existing rows are deleted first, then one row is
	 * inserted per profile. The INSERT has no column list, so values go in table column order,
	 * group then profile.
	 */
	public void modificaAssociacioGrupPerfil(short grup, String[] perfils) {
		actualitza("DELETE FROM AGUTBGRUPPERFIL WHERE GRUP=?", grup);
		for (String perfil : perfils) {
			actualitza("INSERT INTO AGUTBGRUPPERFIL VALUES(?, ?)", grup, perfil);
		}
	}

	public void modificaTransferencia(Long idTransferencia, String identificador, String estatTransferencia) {
		throw new UnsupportedOperationException();
	}

	public void modificaTransferenciaEntrada(long idTransferencia, String observacions, String usuari) {
		throw new UnsupportedOperationException();
	}

	public void modificaTransferenciaFinalitzada(long idTransferencia, String estat, int codiArxiu, String usuari, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void modificaTransferenciaSortida(String identificador, String estat, String usuari) {
		throw new UnsupportedOperationException();
	}

	/**
	 * A zero update count means no expedient has that id, which is reported as a business
	 * exception.
	 */
	public void modificarObservacions(String idExpedient, String observacions) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBEXPEDIENT SET OBSERVACIONS=? WHERE ID=?", observacions, idExpedient) == 0) {
			throw new JusticiaBusinessException("Expedient inexistent: " + idExpedient);
		}
	}

	public void modificarUIsenseVolumsXTransfer(long idTransferencia) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Each volume moves to the UI only if it belongs to the given expedient. Volumes of other
	 * expedients are left as they are.
	 */
	public void modificarUIvolum(String[] idsVolum, long idUI, long idExpedient) {
		for (String idVolum : idsVolum) {
			actualitza("UPDATE AGUTBVOLUM SET IDUI=? WHERE ID=? AND IDEXPEDIENT=?", idUI, idVolum, idExpedient);
		}
	}

	public RetornDocSF notSupportsBaixarDocNew(Integer idDocument, String usuari, String idioma) throws Exception {
		throw new UnsupportedOperationException();
	}

	public String notSupportsPujarDocumentGDO(byte[] bytes, String nomDocument, String tipusDocument, String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * True only when the SALTS_NUMERICS parameter is exactly "S"; a missing parameter gives false.
	 */
	public boolean obtenerIsSaltosNumericosUIs() throws JusticiaBusinessException {
		return "S".equals(obtenirParametreUnic("SALTS_NUMERICS"));
	}

	/**
	 * Keeps the options in their given order. An administrator gets every option; anyone else gets
	 * an option only if a profile of their group is linked to it.
	 */
	public List obtenirAccesOpcionsMenu(List opcions, String usuari, String grup, String idioma, boolean administrador) throws JusticiaBusinessException {
		List acces = new ArrayList();
		for (Object opcio : opcions) {
			if (administrador || existeix("SELECT 1 FROM AGUTBOPCIOMENU O JOIN AGUTBGRUPPERFIL G ON G.PERFIL=O.PERFIL WHERE O.OPCIO=? AND G.GRUP=?", opcio, grup)) {
				acces.add(opcio);
			}
		}
		return acces;
	}

	public int obtenirAltas(String usuari) throws JusticiaBusinessException {
		// Counts the UIs whose USUARI column holds this user.
		return ((Long) valor("SELECT COUNT(*) FROM AGUTBUI WHERE USUARI=?", usuari)).intValue();
	}

	public List obtenirCodiNivells(String tipusNumeracio, String prefix, String sufix, String clau, String expedient, String idioma) {
		// Returns the distinct keys used by UIs with this type, prefix and suffix.
		return llista("SELECT DISTINCT CLAU FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND PREFIX=? AND SUFIX=?", tipusNumeracio, prefix, sufix);
	}

	public List obtenirConfiguracioPerfils(short grup, String idioma) {
		// Lists every profile translated into the language. The LEFT JOIN leaves GRUP null for
		// profiles not assigned to the group, which is how assigned and unassigned profiles are
		// told apart.
		return llista("SELECT D.CODI, D.DESCRIPCIO, G.GRUP FROM AGUTBDESCRIPCIO D LEFT JOIN AGUTBGRUPPERFIL G ON G.PERFIL=D.CODI AND G.GRUP=? WHERE D.TAULA='PERFIL' AND D.IDIOMA=?", grup, idioma);
	}

	public Map obtenirDadesExpedient(Long idExpedient, String idioma) {
		// ''||E.TIPUS turns the numeric type into text so it can join the text CODI column.
		// TIPUSDESC is null when no translation exists.
		return fila("SELECT E.*, D.DESCRIPCIO TIPUSDESC FROM AGUTBEXPEDIENT E LEFT JOIN AGUTBDESCRIPCIO D ON D.TAULA='TIPUSEXP' AND D.CODI=''||E.TIPUS AND D.IDIOMA=? WHERE E.ID=?", idioma, idExpedient);
	}

	public byte[] obtenirDadesFullTrasllat(long idTrasllat, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Same data as obtenirDadesExpedient, but an empty result becomes a business exception instead
	 * of an empty map.
	 */
	public Map obtenirDadesGeneralsExpedient(Long idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		Map expedient = obtenirDadesExpedient(idExpedient, idioma);
		if (expedient.isEmpty()) {
			throw new JusticiaBusinessException("Expedient inexistent: " + idExpedient);
		}
		return expedient;
	}

	public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiArxiu, String dataPeticioInici, String dataPeticioFi, String clau, String expedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirDadesRevisioVolums(long idExpedient, long idUI) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesTransferencia(Long idTransferencia, String idioma) {
		throw new UnsupportedOperationException();
	}

	public List obtenirDadesTransferenciaEntrada(String identificador) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesTransferenciaSortida(String identificador) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesUI(String idUI, String idioma) {
		return fila("SELECT * FROM AGUTBUI WHERE ID=?", idUI);
	}

	public Map obtenirDadesVolum(String idVolum, String idioma) {
		return fila("SELECT * FROM AGUTBVOLUM WHERE ID=?", idVolum);
	}

	public Map obtenirDadesVolumExpedient(long idExpedient, int numVolum, String usuari, String idioma) {
		// The row for the expedient's volume with that number, or an empty map when there is none.
		return fila("SELECT * FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND NUMVOLUM=?", idExpedient, numVolum);
	}

	public byte[] obtenirDocument(Integer idDocument, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirDocumentTransferencia(long idTransferencia, int tipusDocument, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String obtenirDocumentTransferenciaNew(long idTransferencia, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirDocumentsSegonNivelTra(String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map obtenirEstatsVolum(String idioma, long idVolum) throws JusticiaBusinessException {
		// The LEFT JOIN keeps the volume's state even when no description exists for it in that
		// language.
		return fila("SELECT V.ESTAT, D.DESCRIPCIO FROM AGUTBVOLUM V LEFT JOIN AGUTBDESCRIPCIO D ON D.TAULA='ESTATVOLUM' AND D.CODI=V.ESTAT AND D.IDIOMA=? WHERE V.ID=?", idioma, idVolum);
	}

	public List obtenirEstructuraFullSolcitiud(List solicituds) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirExpedient(Long idExpedient) {
		return fila("SELECT * FROM AGUTBEXPEDIENT WHERE ID=?", idExpedient);
	}

	/**
	 * Splits the input on commas and returns the items that match no expedient number. Items are
	 * used exactly as given, without trimming spaces.
	 */
	public List obtenirExpedientsNoExistents(String expedients) {
		List noExistents = new ArrayList();
		for (String expedient : expedients.split(",")) {
			if (!existeix("SELECT 1 FROM AGUTBEXPEDIENT WHERE EXPEDIENT=?", expedient)) {
				noExistents.add(expedient);
			}
		}
		return noExistents;
	}

	/**
	 * Identifies an expedient by archive, year, key and number, and throws a business exception
	 * when none matches.
	 */
	public Long obtenirIdExpedientArxiu(String codiArxiu, String anyExpedient, String clau, String expedient) throws JusticiaBusinessException {
		Long id = (Long) valor("SELECT ID FROM AGUTBEXPEDIENT WHERE ARXIU=? AND ANYEXP=? AND CLAU=? AND EXPEDIENT=?", codiArxiu, anyExpedient, clau, expedient);
		if (id == null) {
			throw new JusticiaBusinessException("Expedient inexistent: " + expedient);
		}
		return id;
	}

	public Long obtenirIdExpedientTra(long idExpedient) {
		// Null both when the expedient is missing and when it has no IDTRA.
		return (Long) valor("SELECT IDTRA FROM AGUTBEXPEDIENT WHERE ID=?", idExpedient);
	}

	public long obtenirIdFullRevisio(long idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirLlistaDocumentsElectronicsGDO(String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public BigDecimal obtenirNumVolumDeFormat(String idExpedient, String format) {
		// Counts the expedient's volumes of the given format, cast to DECIMAL so the value can be
		// returned as a BigDecimal.
		return (BigDecimal) valor("SELECT CAST(COUNT(*) AS DECIMAL) FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND FORMAT=?", idExpedient, format);
	}

	public int obtenirOrganRevisioNew(long idRevisio) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public int obtenirOrganTransferenciaNew(long idTransferencia) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String obtenirParametreMultiValor(String parametre, String valor, boolean descripcio) {
		// The flag chooses between two fixed column names, DESCRIPCIO and VALOR, and the row is
		// matched by parameter name and value.
		return (String) valor("SELECT " + (descripcio ? "DESCRIPCIO" : "VALOR") + " FROM AGUTBPARAMETRE WHERE PARAMETRE=? AND VALOR=?", parametre, valor);
	}

	public String obtenirParametreUnic(String parametre) {
		// Returns the value of the first row returned for the parameter, or null when there is
		// none.
		return (String) valor("SELECT VALOR FROM AGUTBPARAMETRE WHERE PARAMETRE=?", parametre);
	}

	public List obtenirPerfils(short grup) {
		return llista("SELECT PERFIL FROM AGUTBGRUPPERFIL WHERE GRUP=?", grup);
	}

	public List obtenirPropostaRenumeracioUIs(long idTrasllat, String tipusNumeracio, String usuari, String idioma) throws JusticiaBusinessException {
		// Proposes new numbers for the transfer's UIs: they keep their current order and continue
		// after the highest number in the destination archive for the same type. For example, a
		// destination maximum of 40 and UIs numbered 3 and 7 give 41 and 42. A null tipusNumeracio
		// uses each UI's own type.
		return llista("SELECT U.ID, U.NUMERO, ROW_NUMBER() OVER(ORDER BY U.NUMERO) + (SELECT COALESCE(MAX(NUMERO), 0) FROM AGUTBUI WHERE ARXIU=T.ARXIUDESTI AND TIPUSNUMERACIO=COALESCE(?, U.TIPUSNUMERACIO)) NOUNUMERO FROM AGUTBUI U JOIN AGUTBTRASLLATUI X ON X.IDUI=U.ID JOIN AGUTBTRASLLAT T ON T.ID=X.IDTRASLLAT WHERE T.ID=?", tipusNumeracio, idTrasllat);
	}

	public boolean obtenirSiCodiUTModificable(Long idUnitat, int tipusUnitatGestora) {
		// True when the unit exists with that type and no UI references it yet.
		return existeix("SELECT 1 FROM AGUTBUNITAT U WHERE ID=? AND TIPUS=? AND NOT EXISTS(SELECT 1 FROM AGUTBUI WHERE IDUNITAT=U.ID)", idUnitat, tipusUnitatGestora);
	}

	public List obtenirSiExisteixNumeroUI(String justificants, String destins, String idExpedient, String anyPeticio, String identificadorsTramitacio, String adreces, String prefix, String sufix, String clau) {
		// Matches the expedient, year, prefix and suffix; a null clau accepts any non-null key.
		return llista("SELECT * FROM AGUTBUI WHERE IDEXPEDIENT=? AND ANYS=? AND PREFIX=? AND SUFIX=? AND CLAU=COALESCE(?, CLAU)", idExpedient, anyPeticio, prefix, sufix, clau);
	}

	public List obtenirSiExisteixNumeroUIContingut(String tipusNumeracio, String codiArxiu, String numero, String prefix, String sufix, String clau) {
		// Limits the search to UIs attached to an expedient, on top of the full number, archive
		// and key match.
		return llista("SELECT * FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND ARXIU=? AND NUMERO=? AND PREFIX=? AND SUFIX=? AND CLAU=? AND IDEXPEDIENT IS NOT NULL", tipusNumeracio, codiArxiu, numero, prefix, sufix, clau);
	}

	public List obtenirSiExisteixNumeroUIDeposito(String tipusNumeracio, String codiArxiu, String numero, String prefix, String sufix) {
		// Matches the number within the archive regardless of key or expedient.
		return llista("SELECT * FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND ARXIU=? AND NUMERO=? AND PREFIX=? AND SUFIX=?", tipusNumeracio, codiArxiu, numero, prefix, sufix);
	}

	public List obtenirSiExisteixNumeroUISenseAmbit(int codiArxiu, int anys, String tipusNumeracio, String numero, String prefix, String sufix, String clau, String expedient) {
		// Searches all archives, matching only type, number, prefix and suffix.
		return llista("SELECT * FROM AGUTBUI WHERE TIPUSNUMERACIO=? AND NUMERO=? AND PREFIX=? AND SUFIX=?", tipusNumeracio, numero, prefix, sufix);
	}

	public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI) {
		// True when the UI belongs to an expedient whose state is AVALUACIO.
		return existeix("SELECT 1 FROM AGUTBUI U JOIN AGUTBEXPEDIENT E ON E.ID=U.IDEXPEDIENT WHERE U.ID=? AND E.ESTAT='AVALUACIO'", idUI);
	}

	public boolean obtenirSiUIEnTrasllatPendent(String idUI) {
		// True when the UI is linked to any transfer still in state PENDENT.
		return existeix("SELECT 1 FROM AGUTBTRASLLATUI X JOIN AGUTBTRASLLAT T ON T.ID=X.IDTRASLLAT WHERE X.IDUI=? AND T.ESTAT='PENDENT'", idUI);
	}

	public boolean obtenirSiUIModificable(String idUI, String usuari, long idExpedient) {
		// A UI is modifiable when it belongs to the given expedient and is not in a pending
		// transfer. The second query runs only when the first succeeds.
		return existeix("SELECT 1 FROM AGUTBUI WHERE ID=? AND IDEXPEDIENT=?", idUI, idExpedient) && !obtenirSiUIEnTrasllatPendent(idUI);
	}

	public boolean obtenirSiVolumEnTrasllatFinalitzat(long idVolum, long idUI) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirTipologiaDocumental(int codiArxiu, int tipusExpedients, String clau, String expedient, String idioma, Integer idTipologia) {
		// The tipology id is concatenated into a text code, so a null id is looked up as "null".
		return fila("SELECT CODI, DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE TAULA='TIPOLOGIA' AND CODI=? AND IDIOMA=?", "" + idTipologia, idioma);
	}

	public Map obtenirTipusiDescUnitat(int idUnitat, String idioma) {
		// TIPUSDESC comes from the TIPUSUNITAT translations, with the numeric type turned into
		// text for the join.
		return fila("SELECT U.TIPUS, U.DESCRIPCIO, D.DESCRIPCIO TIPUSDESC FROM AGUTBUNITAT U LEFT JOIN AGUTBDESCRIPCIO D ON D.TAULA='TIPUSUNITAT' AND D.CODI=''||U.TIPUS AND D.IDIOMA=? WHERE U.ID=?", idioma, idUnitat);
	}

	public List obtenirTradPerfils(String idioma) {
		return llista("SELECT CODI, DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE TAULA='PERFIL' AND IDIOMA=?", idioma);
	}

	public Map obtenirUnitat(Long idUnitat) {
		return fila("SELECT * FROM AGUTBUNITAT WHERE ID=?", idUnitat);
	}

	public Map obtenirUnitatsTopografiques(int codiArxiu) throws JusticiaBusinessException {
		// Only the first matching unit is returned, as a single map, even when several type 2
		// units are adscribed to the archive.
		return fila("SELECT * FROM AGUTBUNITAT WHERE TIPUS=2 AND CODIADSC=?", codiArxiu);
	}

	public int obtenirVolumNumMaxExpedient(String idExpedient) {
		// Returns 0 when the expedient has no volumes, thanks to COALESCE.
		return (Integer) valor("SELECT COALESCE(MAX(NUMVOLUM), 0) FROM AGUTBVOLUM WHERE IDEXPEDIENT=?", idExpedient);
	}

	public byte[] obtenirVolumsLlistatUbicacions(List ubicacions) {
		throw new UnsupportedOperationException();
	}

	public String obtenirfinalitzarTrasllat(long idTrasllat, int codiArxiu, short tipusArxiu, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void retornaExp(long idExpedient, String usuari, String observacions, String idioma) throws JusticiaBusinessException {
		// Only an expedient currently in ARXIVAT can move to RETORNAT. Any other state, or a
		// missing id, changes no row and raises the business exception.
		if (actualitza("UPDATE AGUTBEXPEDIENT SET ESTAT='RETORNAT', USUARI=?, OBSERVACIONS=? WHERE ID=? AND ESTAT='ARXIVAT'", usuari, observacions, idExpedient) == 0) {
			throw new JusticiaBusinessException("Expedient no arxivat: " + idExpedient);
		}
	}

	/**
	 * Looks the expedient up first, which throws if it is missing. It then moves the expedient
	 * from ALTA to PENDENT and returns the fresh row.
	 */
	public Map solicitaArxivar(int codiArxiu, int tipusExpedients, int anyPeticio, int opcions, String clau, String expedient) throws JusticiaBusinessException {
		Long id = obtenirIdExpedientArxiu("" + codiArxiu, "" + anyPeticio, clau, expedient);
		// The ESTAT='ALTA' condition makes the request happen at most once; a repeated call
		// updates nothing and is rejected.
		if (actualitza("UPDATE AGUTBEXPEDIENT SET ESTAT='PENDENT' WHERE ID=? AND ESTAT='ALTA'", id) == 0) {
			throw new JusticiaBusinessException("Arxivament ja demanat: " + expedient);
		}
		return obtenirExpedient(id);
	}

	public Map solicitaArxivarMassivament(String usuari, int codiArxiu, int tipusExpedients, int anyPeticio, String clau, String[] expedients, String observacions, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String tipusNumeracioRevisioTransferencia(String idExpedient, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void arxivatExpedientsElectronics() throws RemoteException {
		// Moves every PENDENT expedient that has at least one electronic volume to ARXIVAT in a
		// single statement.
		actualitza("UPDATE AGUTBEXPEDIENT E SET ESTAT='ARXIVAT' WHERE ESTAT='PENDENT' AND EXISTS(SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=E.ID AND ELECTRONIC)");
	}

	/**
	 * Replaces an old procedure code with a new one across all expedients, then reports and
	 * records the outcome.
	 */
	public AguCanviCodiProcedimentRetornDocument canviCodiProcediment(AguCanviCodiProcedimentDocument atributs) throws RemoteException,JusticiaBusinessException {
		AguCanviCodiProcedimentDocument.AguCanviCodiProcediment canvi = atributs.getAguCanviCodiProcediment();
		if (canvi.getCodiProcedimentAntic().equals(canvi.getCodiProcedimentNou())) {
			throw new JusticiaBusinessException("Codi de procediment nou igual a l'antic");
		}
		// The update count is the number of expedients moved from the old key to the new one, and
		// it decides the reply below.
		int expedients = actualitza("UPDATE AGUTBEXPEDIENT SET CLAU=? WHERE CLAU=?", canvi.getCodiProcedimentNou(), canvi.getCodiProcedimentAntic());
		AguCanviCodiProcedimentRetornDocument retorn = AguCanviCodiProcedimentRetornDocument.Factory.newInstance();
		AguCanviCodiProcedimentRetornDocument.AguCanviCodiProcedimentRetorn dades = retorn.addNewAguCanviCodiProcedimentRetorn();
		// "0" with APLICAT when at least one expedient changed, otherwise "1" with SENSE
		// EXPEDIENTS.
		dades.setCodiRespon(expedients > 0 ? "0" : "1");
		dades.setEstat(expedients > 0 ? "APLICAT" : "SENSE EXPEDIENTS");
		dades.setExpedientsModificats(expedients);
		// Every accepted request is logged with its outcome, including requests that changed no
		// expedient.
		actualitza("INSERT INTO AGUTBCANVIPROCEDIMENT(ANTIC, NOU, ESTAT, CODIRESPON) VALUES(?, ?, ?, ?)", canvi.getCodiProcedimentAntic(), canvi.getCodiProcedimentNou(), dades.getEstat(), dades.getCodiRespon());
		return retorn;
	}
}
