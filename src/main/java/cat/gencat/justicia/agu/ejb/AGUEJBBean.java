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
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The AGU bean behind AGUEJBLocal and AGUEJBRemote: each call is its SQL on jdbc/agu.
 */
public class AGUEJBBean
    implements SessionBean
{
	private SessionContext context;

	private DataSource dades;

	public void setSessionContext(SessionContext context) {
		this.context = context;
	}

	public void ejbCreate() throws CreateException {
		try {
			dades = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/agu");
		} catch (NamingException e) {
			throw new CreateException(e.getMessage());
		}
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/** The rows of a query, else the new id (nou) or the update count. */
	private Object executa(boolean nou, String sql, Object... parametres) {
		try (Connection connexio = dades.getConnection(); PreparedStatement sentencia = connexio.prepareStatement(sql, nou ? 1 : 2)) {
			for (int i = 0; i < parametres.length; i++) {
				sentencia.setObject(i + 1, parametres[i]);
			}
			if (!sentencia.execute()) {
				ResultSet claus = sentencia.getGeneratedKeys();
				return nou && claus.next() ? claus.getLong(1) : (long) sentencia.getUpdateCount();
			}
			List files = new ArrayList();
			ResultSet resultat = sentencia.getResultSet();
			while (resultat.next()) {
				Map fila = new LinkedHashMap();
				for (int i = 1; i <= resultat.getMetaData().getColumnCount(); i++) {
					fila.put(resultat.getMetaData().getColumnLabel(i), resultat.getObject(i));
				}
				files.add(fila);
			}
			return files;
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}

	private List llista(String sql, Object... parametres) {
		return (List) executa(false, sql, parametres);
	}

	private Map fila(String sql, Object... parametres) {
		List files = llista(sql, parametres);
		return files.isEmpty() ? new LinkedHashMap() : (Map) files.get(0);
	}

	private Object valor(String sql, Object... parametres) {
		Map fila = fila(sql, parametres);
		return fila.isEmpty() ? null : fila.values().iterator().next();
	}

	private int actualitza(String sql, Object... parametres) {
		return ((Long) executa(false, sql, parametres)).intValue();
	}

	private long nouId(String sql, Object... parametres) {
		return (Long) executa(true, sql, parametres);
	}

	private boolean existeix(String sql, Object... parametres) {
		return !llista(sql, parametres).isEmpty();
	}

	private String descripcio(String taula, Object codi, String idioma) {
		return (String) valor("SELECT DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE TAULA=? AND CODI=? AND IDIOMA=?", taula, String.valueOf(codi), idioma);
	}

	private byte[] document(String titol, List files) {
		StringBuilder text = new StringBuilder(titol);
		for (int i = 0; i < files.size(); i++) {
			Map fila = (Map) files.get(i);
			if (i == 0) {
				text.append('\n').append(String.join(";", fila.keySet()));
			}
			text.append('\n');
			for (Object valor : fila.values()) {
				text.append(valor).append(';');
			}
		}
		return text.append('\n').toString().getBytes(StandardCharsets.UTF_8);
	}

	private <T> T omple(T objecte, Map fila) {
		try {
			for (Method metode : objecte.getClass().getMethods()) {
				if (metode.getName().startsWith("set") && fila.containsKey(metode.getName().substring(3).toUpperCase())) {
					metode.invoke(objecte, fila.get(metode.getName().substring(3).toUpperCase()));
				}
			}
			return objecte;
		} catch (ReflectiveOperationException e) {
			throw new EJBException(e);
		}
	}

	public List obtenirNumMaxUI(int tipusNumeracio,int anys,String prefix,String sufix, String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	public String obtenirClauNumeracio(String tipusNumeracio,int anys,int unitat,short arxiu,String prefix,String sufix, long id) {
		throw new UnsupportedOperationException();
	}

	public void altaRenumeracioUIs(String nivellNumeracio, String prefix, String sufix, String clau, String expedient, String observacionsTdrs, String usuari, int arxiu) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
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

	public Agutbincidencia obtenirIncidencia(long idIncidencia) {
		Map fila = fila("SELECT * FROM AGUTBINCIDENCIA WHERE ID=?", idIncidencia);
		return fila.isEmpty() ? null : omple(new Agutbincidencia(), fila);
	}

	public void eliminaIncidencia(long idIncidencia) {
		actualitza("DELETE FROM AGUTBINCIDENCIA WHERE ID=?", idIncidencia);
	}

	public void modificaIncidencia(long idIncidencia,int tractament,Date dataInici,Date dataFi,BigDecimal numVolums,String observacions,String idioma) {
		actualitza("UPDATE AGUTBINCIDENCIA SET TRACTAMENT=?, DATAINICI=?, DATAFI=?, NUMVOLUMS=?, OBSERVACIONS=?, IDIOMA=? WHERE ID=?", tractament, dataInici, dataFi, numVolums, observacions, idioma, idIncidencia);
	}

	public void altaIncidencia(int tractament,int arxiu,Date dataInici,Date dataFi,BigDecimal numVolums,String observacions,String idioma) {
		actualitza("INSERT INTO AGUTBINCIDENCIA(TRACTAMENT, ARXIU, DATAINICI, DATAFI, NUMVOLUMS, OBSERVACIONS, IDIOMA) VALUES(?, ?, ?, ?, ?, ?, ?)", tractament, arxiu, dataInici, dataFi, numVolums, observacions, idioma);
	}

	public List obtenirUnitatsGestoresAdscrites(int arxiu,String idioma) throws JusticiaBusinessException {
		return llista("SELECT * FROM AGUTBUNITAT WHERE TIPUS=1 AND CODIADSC=?", arxiu);
	}

	public Map obtenirExpedientArxivable(int codiArxiu,int tipusExpedients,int anyPeticio,String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirDeterminacioArxiuDestiAdscrit(int codiArxiu, String idioma) throws JusticiaBusinessException {
		return existeix("SELECT 1 FROM AGUTBARXIU WHERE CODI=? AND DESTI IS NOT NULL", codiArxiu);
	}

	public boolean comprovaExpedientArxivable(int codiArxiu,int tipusExpedients,int anyPeticio,String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	public String obtenirFormatDefecteUI(String codiArxiu, String idioma) {
		throw new UnsupportedOperationException();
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

	public Integer obtenirArxiuDestiAdscrit(int codiArxiu, String idioma) throws JusticiaBusinessException {
		Integer desti = (Integer) valor("SELECT DESTI FROM AGUTBARXIU WHERE CODI=?", codiArxiu);
		if (desti == null) {
			throw new JusticiaBusinessException("L'arxiu " + codiArxiu + " no té cap arxiu destí adscrit");
		}
		return desti;
	}

	public String obtenirDescripcioClasseGenerica(String codiPadre, String idioma) {
		return descripcio("CLASSE", codiPadre, idioma);
	}

	public boolean existeixUIAssociada(Long idForaneaExpedient,int tipusRelacioLaboral) {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirLlistatUbicacions(List ubicacions, String usuari, String idioma, String topografies, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirSequenciaNumUisDeposits(String tipusNumeracio, String prefix, String sufix, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirUIDipositAmbTopografica(int idUI,int codiArxiu,String desti,String clau, String idioma, String usuari,String topografia, String clau1) {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirLlistatCanvisProcediments(String codiProcedimentAntic, String codiProcedimentNou, String estat, String codiRespon, String unitatRespon, String codiTipusDocumental, String usuari, String idioma) throws JusticiaBusinessException {
		return document("Canvis de codi de procediment", llista("SELECT * FROM AGUTBCANVIPROCEDIMENT WHERE COALESCE(?, ANTIC)=ANTIC AND COALESCE(?, NOU)=NOU AND COALESCE(?, ESTAT)=ESTAT AND COALESCE(?, CODIRESPON)=CODIRESPON AND COALESCE(?, UNITAT)=UNITAT AND COALESCE(?, TIPUSDOC)=TIPUSDOC AND COALESCE(?, USUARI)=USUARI", codiProcedimentAntic, codiProcedimentNou, estat, codiRespon, unitatRespon, codiTipusDocumental, usuari));
	}

	public boolean comprovacioUIsNumerablesMaxim(long idExpedient) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirPropostaNouVolum(String codiArxiu,String dataPeticioInici,String dataPeticioFi,String format,String usuari) {
		throw new UnsupportedOperationException();
	}

	public void desaDadesRevisioUIs(Long idRevisio, List dadesRevisio, String usuari, String formatDefecte) throws JusticiaSystemException {
		throw new UnsupportedOperationException();
	}

	public String obtenirTipusNumeracioUI(String formatDefecte) {
		throw new UnsupportedOperationException();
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

	public List obtenirCombinacionsRenumeracio(String tipusNumeracio, String prefix,String sufix, String clau) {
		throw new UnsupportedOperationException();
	}

	public long arxivatIndividual(int codiArxiu,int tipusExpedients,long anyPeticio,String clau, String expedient,String justificants, short tipusArxiu, String destins,boolean electronic, boolean massiu, String identificadorsTramitacio, long idFormat, String adreces, int opcions, String usuari, String idioma, String observacions) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean renumeracioUIsTrasllat(long idTrasllat) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List assignacioTopograficaUIsRevisio(long idExpedient, String[] idsUI, long idUnitatTopografica) {
		throw new UnsupportedOperationException();
	}

	public List obtenrSiExisteixNumeroUI(String justificants, String destins,String idExpedient, String anyPeticio,String identificadorsTramitacio, String adreces,String prefix, String sufix) {
		throw new UnsupportedOperationException();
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

	public String obtenirTipusArxiu(String descripcio) {
		return (String) valor("SELECT TIPUS FROM AGUTBARXIU WHERE DESCRIPCIO=?", descripcio);
	}

	public void modificaTransferencia(String modalitat, String identificador,String estatTransferencia) {
		throw new UnsupportedOperationException();
	}

	public void comprovaDuplicitatVolumsTransfer(long idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map consultaVolumsElec(Map filtres,Integer totaltrobats, Integer idArxiu) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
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

	public Map obtenirExpedientTra(String destins) {
		return fila("SELECT * FROM AGUTBEXPEDIENT WHERE IDTRA=?", destins);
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

	public void comprovarCargoUsuario(int usuari, String cargoPerfil, String ambitPerfil, String unitatsUsuari, int tipusUnitat) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBUNITAT WHERE USUARI=? AND CARGO=? AND TIPUS=? AND POSITION(','||ID||',', ?)>0", String.valueOf(usuari), cargoPerfil, tipusUnitat, "," + unitatsUsuari + ",")) {
			throw new JusticiaBusinessException("L'usuari " + usuari + " no té el càrrec " + cargoPerfil + " a les seves unitats");
		}
	}

	public long altaUnitat(int tipusUnitatGestora,int grup,String descripcio,String usuari, Long unitatAmbit,String codiAdsc, String idioma) throws JusticiaBusinessException {
		return nouId("INSERT INTO AGUTBUNITAT(TIPUS, GRUP, DESCRIPCIO, USUARI, AMBIT, CODIADSC, IDIOMA) VALUES(?, ?, ?, ?, ?, ?, ?)", tipusUnitatGestora, grup, descripcio, usuari, unitatAmbit, codiAdsc, idioma);
	}

	public long altaUI(int numExpedient,int unitat,short anyAlta,int usuari,String organ,String codiAdsc, String codiTopog, long idPare, String usuariAlta, String descripcio, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void modificaVolumsExistentsFinalRevisio(long idUI,String usuariAlta,String identificadorsTramitacio, String descripcio) {
		throw new UnsupportedOperationException();
	}

	public void altaAssignacioTopograficaUIsRevisio(long idExpedient,String[] idsUI,long idUnitatTopografica, String usuariAlta,String identificadorsTramitacio, String[] codisTopografics) {
		throw new UnsupportedOperationException();
	}

	public void tractamentUIBuida(Long idUI,String usuariAlta,String sequenciaNum) {
		throw new UnsupportedOperationException();
	}

	public void eliminaVolumRevisio(long idUIEliminar,long idExpedientDomain,long idUILlista) {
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

	public void altaVolum(long idUnitat, String descripcio, String clau, short anys, String dataFi2, long idFormat,int revisio, long idTipologia, String inventario, String estatDocument,String registreEntrada, int sequenciaNum, int anyPeticio, short tipusArxiu, String observacions) {
		throw new UnsupportedOperationException();
	}

	public void modificarVolum(String numero, String justificant, String unitatGestoraAdscrita, String descripcional, String dataInici,String dataFi, String num, String codiTopog,String descripcionsTipusDocumentales, String organ, String idioma,int estat, int opcions, String dataFi2,short anyAlta, String tipusArxiu) {
		throw new UnsupportedOperationException();
	}

	public void modificaUnitat(int cargo,String sollicitudsDocumentals,String usuari, String identificadorsTramitacio, int doc, Long tipusDoc, Long unitatAmbit) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBUNITAT SET CARGO=?, SOLLICITUDS=?, USUARI=?, IDENTIFICADORS=?, DOC=?, TIPUSDOC=? WHERE ID=?", cargo, sollicitudsDocumentals, usuari, identificadorsTramitacio, doc, tipusDoc, unitatAmbit) == 0) {
			throw new JusticiaBusinessException("La unitat " + unitatAmbit + " no existeix");
		}
	}

	public void eliminarTrasllat(long idTrasllat, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void modificarDadesTrasllat(long idTrasllat, Date temporalitatsFi,String idioma, String descripcio, Integer doc,Short any) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void altaUIsTrasllat(long idTrasllat, String[] idsTransferencia,String grup,int idUltimAny) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void exluirUIsTrasllat(long idTrasllat, long idUIIntervalStartDomain,String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String[] ordenarUIsTrasllat(String[] valors, String usuari,String identificadorCSV,String externalID) {
		throw new UnsupportedOperationException();
	}

	public String descripcionTipologiaDocomental(long formatCanvi, String idioma) {
		return descripcio("TIPOLOGIA", formatCanvi, idioma);
	}

	public String descripcionUnitatGestora(String usuari, String idioma) {
		return (String) valor("SELECT DESCRIPCIO FROM AGUTBUNITAT WHERE TIPUS=1 AND USUARI=?", usuari);
	}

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

	public long altaExpedient(int codiArxiu,int tipusExpedients,short anyExpedient,String clau, String expedient, String usuari) {
		return nouId("INSERT INTO AGUTBEXPEDIENT(ARXIU, TIPUS, ANYEXP, CLAU, EXPEDIENT, USUARI) VALUES(?, ?, ?, ?, ?, ?)", codiArxiu, tipusExpedients, anyExpedient, clau, expedient, usuari);
	}

	public Agutbtrasllat altaTrasllat(long idArxiu, Date dataTrasllat,String descripcio, String usuari, int arxiuDesti) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void altaUIsTransferencia(long idTransferencia, String[] idsUI,String grup,int idUltimAny) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void altaVolumExpedient(String codiArxiu, String clau, String expedient, String descripcio, String dataInici, String dataFi, String format, String tipologia, String numVolum, long idExpedient, String observacions, String usuari, String idioma, String codiTopog, boolean electronic, String estat, String inventari, String registreEntrada) throws JusticiaBusinessException {
		comprovaAltaVolumExpedient(codiArxiu, clau, expedient, descripcio, dataInici, dataFi, format, tipologia, numVolum, idExpedient, observacions, usuari, idioma, codiTopog, electronic, estat, inventari, registreEntrada);
		actualitza("INSERT INTO AGUTBVOLUM(IDEXPEDIENT, NUMVOLUM, DESCRIPCIO, DATAINICI, DATAFI, FORMAT, TIPOLOGIA, OBSERVACIONS, USUARI, CODITOPOG, ELECTRONIC, ESTAT, INVENTARI, REGISTRE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", idExpedient, numVolum, descripcio, dataInici, dataFi, format, tipologia, observacions, usuari, codiTopog, electronic, estat, inventari, registreEntrada);
	}

	public void altaVolumUITransfer(String usuari, long idTransferencia, long idUI, long idVolum, String descripcio, String format, String idioma) {
		throw new UnsupportedOperationException();
	}

	public boolean comprobaEsborrarExpedient(long idExpedient) {
		return !existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=?", idExpedient);
	}

	public boolean comprobaExistenciaVolumPaper(String idExpedient, String numVolum) {
		throw new UnsupportedOperationException();
	}

	public boolean comprobaExistenciaVolumTipusFormat(String idExpedient, String format) {
		throw new UnsupportedOperationException();
	}

	public void comprovaAltaVolumExpedient(String codiArxiu, String clau, String expedient, String descripcio, String dataInici, String dataFi, String format, String tipologia, String numVolum, long idExpedient, String observacions, String usuari, String idioma, String codiTopog, boolean electronic, String estat, String inventari, String registreEntrada) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBEXPEDIENT WHERE ID=? AND CLAU=? AND EXPEDIENT=?", idExpedient, clau, expedient)) {
			throw new JusticiaBusinessException("L'expedient " + clau + " " + expedient + " no existeix");
		}
		if (existeix("SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=? AND NUMVOLUM=?", idExpedient, numVolum)) {
			throw new JusticiaBusinessException("El volum " + numVolum + " de l'expedient " + expedient + " ja existeix");
		}
	}

	public boolean comprovaExistenciaUI(String tipusNumeracio, int codiArxiu, int anys, String numero, boolean deposit, String prefix, String sufix, String clau) {
		throw new UnsupportedOperationException();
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

	public void comprovacioParametritzacio(String parametre, String idioma) throws JusticiaBusinessException {
		if (!existeix("SELECT 1 FROM AGUTBPARAMETRE WHERE PARAMETRE=? AND VALOR<>''", parametre)) {
			throw new JusticiaBusinessException("El paràmetre " + parametre + " no està parametritzat");
		}
	}

	public boolean comprovacioUIsNumerablesAmbTopografica(long idExpedient) {
		throw new UnsupportedOperationException();
	}

	public void comprovacionsRenumeracioUIs(String tipusNumeracio, String clau) {
		throw new UnsupportedOperationException();
	}

	public void desaUI(long idUI, long idExpedient, String numero, String codiTopog, long idFormat, String descripcio, String observacions, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void eliminaUITransferencia(long idTransferencia, long idUI) {
		throw new UnsupportedOperationException();
	}

	public void eliminarTransferenciaEntrada(long idTransferencia, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean eliminarVolum(long idVolum, String usuari) {
		throw new UnsupportedOperationException();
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

	public boolean existeixUnitat(int tipusUnitatGestora, int grup, String descripcio, Long unitatAmbit) {
		return existeix("SELECT 1 FROM AGUTBUNITAT WHERE TIPUS=? AND GRUP=? AND DESCRIPCIO=? AND AMBIT IS NOT DISTINCT FROM ?", tipusUnitatGestora, grup, descripcio, unitatAmbit);
	}

	public void finalitzaRevisioTransferencia(Long idExpedient, long idRevisio, String usuari, String idioma, Integer codiArxiu, String formatDefecte, String observacions, String estat, Locale locale, ResourceBundle bundle) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List llistaDipositsUI(long idUI, String usuari, String idioma, String topografia) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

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

	public void modificarObservacions(String idExpedient, String observacions) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBEXPEDIENT SET OBSERVACIONS=? WHERE ID=?", observacions, idExpedient) == 0) {
			throw new JusticiaBusinessException("L'expedient " + idExpedient + " no existeix");
		}
	}

	public void modificarUIsenseVolumsXTransfer(long idTransferencia) {
		throw new UnsupportedOperationException();
	}

	public void modificarUIvolum(String[] idsVolum, long idUI, long idExpedient) {
		throw new UnsupportedOperationException();
	}

	public RetornDocSF notSupportsBaixarDocNew(Integer idDocument, String usuari, String idioma) throws Exception {
		throw new UnsupportedOperationException();
	}

	public String notSupportsPujarDocumentGDO(byte[] bytes, String nomDocument, String tipusDocument, String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean obtenerIsSaltosNumericosUIs() throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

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
		throw new UnsupportedOperationException();
	}

	public List obtenirCodiNivells(String tipusNumeracio, String prefix, String sufix, String clau, String expedient, String idioma) {
		throw new UnsupportedOperationException();
	}

	public List obtenirConfiguracioPerfils(short grup, String idioma) {
		return llista("SELECT D.CODI, D.DESCRIPCIO, G.GRUP FROM AGUTBDESCRIPCIO D LEFT JOIN AGUTBGRUPPERFIL G ON G.PERFIL=D.CODI AND G.GRUP=? WHERE D.TAULA='PERFIL' AND D.IDIOMA=?", grup, idioma);
	}

	public Map obtenirDadesExpedient(Long idExpedient, String idioma) {
		return fila("SELECT E.*, D.DESCRIPCIO TIPUSDESC FROM AGUTBEXPEDIENT E LEFT JOIN AGUTBDESCRIPCIO D ON D.TAULA='TIPUSEXP' AND D.CODI=''||E.TIPUS AND D.IDIOMA=? WHERE E.ID=?", idioma, idExpedient);
	}

	public byte[] obtenirDadesFullTrasllat(long idTrasllat, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesGeneralsExpedient(Long idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		Map expedient = obtenirDadesExpedient(idExpedient, idioma);
		if (expedient.isEmpty()) {
			throw new JusticiaBusinessException("L'expedient " + idExpedient + " no existeix");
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
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesVolum(String idVolum, String idioma) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirDadesVolumExpedient(long idExpedient, int numVolum, String usuari, String idioma) {
		throw new UnsupportedOperationException();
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
		throw new UnsupportedOperationException();
	}

	public List obtenirEstructuraFullSolcitiud(List solicituds) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirExpedient(Long idExpedient) {
		return fila("SELECT * FROM AGUTBEXPEDIENT WHERE ID=?", idExpedient);
	}

	public List obtenirExpedientsNoExistents(String expedients) {
		List noExistents = new ArrayList();
		for (String expedient : expedients.split(",")) {
			if (!existeix("SELECT 1 FROM AGUTBEXPEDIENT WHERE EXPEDIENT=?", expedient.trim())) {
				noExistents.add(expedient.trim());
			}
		}
		return noExistents;
	}

	public Long obtenirIdExpedientArxiu(String codiArxiu, String anyExpedient, String clau, String expedient) throws JusticiaBusinessException {
		Long id = (Long) valor("SELECT ID FROM AGUTBEXPEDIENT WHERE ARXIU=? AND ANYEXP=? AND CLAU=? AND EXPEDIENT=?", codiArxiu, anyExpedient, clau, expedient);
		if (id == null) {
			throw new JusticiaBusinessException("L'expedient " + clau + " " + expedient + "/" + anyExpedient + " no existeix");
		}
		return id;
	}

	public Long obtenirIdExpedientTra(long idExpedient) {
		return (Long) valor("SELECT IDTRA FROM AGUTBEXPEDIENT WHERE ID=?", idExpedient);
	}

	public long obtenirIdFullRevisio(long idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public List obtenirLlistaDocumentsElectronicsGDO(String idExpedient, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public BigDecimal obtenirNumVolumDeFormat(String idExpedient, String format) {
		throw new UnsupportedOperationException();
	}

	public int obtenirOrganRevisioNew(long idRevisio) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public int obtenirOrganTransferenciaNew(long idTransferencia) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String obtenirParametreMultiValor(String parametre, String valor, boolean descripcio) {
		return (String) valor("SELECT " + (descripcio ? "DESCRIPCIO" : "VALOR") + " FROM AGUTBPARAMETRE WHERE PARAMETRE=? AND VALOR=?", parametre, valor);
	}

	public String obtenirParametreUnic(String parametre) {
		return (String) valor("SELECT VALOR FROM AGUTBPARAMETRE WHERE PARAMETRE=?", parametre);
	}

	public List obtenirPerfils(short grup) {
		return llista("SELECT PERFIL FROM AGUTBGRUPPERFIL WHERE GRUP=?", grup);
	}

	public List obtenirPropostaRenumeracioUIs(long idTrasllat, String tipusNumeracio, String usuari, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiCodiUTModificable(Long idUnitat, int tipusUnitatGestora) {
		return existeix("SELECT 1 FROM AGUTBUNITAT U WHERE ID=? AND TIPUS=? AND NOT EXISTS(SELECT 1 FROM AGUTBUI WHERE IDUNITAT=U.ID)", idUnitat, tipusUnitatGestora);
	}

	public List obtenirSiExisteixNumeroUI(String justificants, String destins, String idExpedient, String anyPeticio, String identificadorsTramitacio, String adreces, String prefix, String sufix, String clau) {
		throw new UnsupportedOperationException();
	}

	public List obtenirSiExisteixNumeroUIContingut(String tipusNumeracio, String codiArxiu, String numero, String prefix, String sufix, String clau) {
		throw new UnsupportedOperationException();
	}

	public List obtenirSiExisteixNumeroUIDeposito(String tipusNumeracio, String codiArxiu, String numero, String prefix, String sufix) {
		throw new UnsupportedOperationException();
	}

	public List obtenirSiExisteixNumeroUISenseAmbit(int codiArxiu, int anys, String tipusNumeracio, String numero, String prefix, String sufix, String clau, String expedient) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiUIEnTrasllatPendent(String idUI) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiUIModificable(String idUI, String usuari, long idExpedient) {
		throw new UnsupportedOperationException();
	}

	public boolean obtenirSiVolumEnTrasllatFinalitzat(long idVolum, long idUI) {
		throw new UnsupportedOperationException();
	}

	public Map obtenirTipologiaDocumental(int codiArxiu, int tipusExpedients, String clau, String expedient, String idioma, Integer idTipologia) {
		return fila("SELECT E.ID, D.CODI, D.DESCRIPCIO FROM AGUTBEXPEDIENT E JOIN AGUTBDESCRIPCIO D ON D.TAULA='TIPOLOGIA' AND D.CODI=? AND D.IDIOMA=? WHERE E.ARXIU=? AND E.TIPUS=? AND E.CLAU=? AND E.EXPEDIENT=?", String.valueOf(idTipologia), idioma, codiArxiu, tipusExpedients, clau, expedient);
	}

	public Map obtenirTipusiDescUnitat(int idUnitat, String idioma) {
		return fila("SELECT U.TIPUS, U.DESCRIPCIO, D.DESCRIPCIO TIPUSDESC FROM AGUTBUNITAT U LEFT JOIN AGUTBDESCRIPCIO D ON D.TAULA='TIPUSUNITAT' AND D.CODI=''||U.TIPUS AND D.IDIOMA=? WHERE U.ID=?", idioma, idUnitat);
	}

	public List obtenirTradPerfils(String idioma) {
		return llista("SELECT CODI, DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE TAULA='PERFIL' AND IDIOMA=?", idioma);
	}

	public Map obtenirUnitat(Long idUnitat) {
		return fila("SELECT * FROM AGUTBUNITAT WHERE ID=?", idUnitat);
	}

	public Map obtenirUnitatsTopografiques(int codiArxiu) throws JusticiaBusinessException {
		Map unitats = new LinkedHashMap();
		for (Object unitat : llista("SELECT ID, DESCRIPCIO FROM AGUTBUNITAT WHERE TIPUS=2 AND CODIADSC=?", codiArxiu)) {
			unitats.put(((Map) unitat).get("ID"), ((Map) unitat).get("DESCRIPCIO"));
		}
		return unitats;
	}

	public int obtenirVolumNumMaxExpedient(String idExpedient) {
		throw new UnsupportedOperationException();
	}

	public byte[] obtenirVolumsLlistatUbicacions(List ubicacions) {
		throw new UnsupportedOperationException();
	}

	public String obtenirfinalitzarTrasllat(long idTrasllat, int codiArxiu, short tipusArxiu, String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public void retornaExp(long idExpedient, String usuari, String observacions, String idioma) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBEXPEDIENT SET ESTAT='RETORNAT', USUARI=?, OBSERVACIONS=? WHERE ID=? AND ESTAT='ARXIVAT'", usuari, observacions, idExpedient) == 0) {
			throw new JusticiaBusinessException("L'expedient " + idExpedient + " no és arxivat i no es pot retornar");
		}
	}

	public Map solicitaArxivar(int codiArxiu, int tipusExpedients, int anyPeticio, int opcions, String clau, String expedient) throws JusticiaBusinessException {
		if (actualitza("UPDATE AGUTBEXPEDIENT SET ESTAT='PENDENT' WHERE ARXIU=? AND TIPUS=? AND ANYEXP=? AND CLAU=? AND EXPEDIENT=? AND ESTAT='ALTA'", codiArxiu, tipusExpedients, anyPeticio, clau, expedient) == 0) {
			throw new JusticiaBusinessException("L'expedient " + clau + " " + expedient + " no existeix o ja s'ha demanat arxivar");
		}
		return fila("SELECT * FROM AGUTBEXPEDIENT WHERE ARXIU=? AND TIPUS=? AND ANYEXP=? AND CLAU=? AND EXPEDIENT=?", codiArxiu, tipusExpedients, anyPeticio, clau, expedient);
	}

	public Map solicitaArxivarMassivament(String usuari, int codiArxiu, int tipusExpedients, int anyPeticio, String clau, String[] expedients, String observacions, String idioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException();
	}

	public String tipusNumeracioRevisioTransferencia(String idExpedient, String idioma) {
		throw new UnsupportedOperationException();
	}

	public void arxivatExpedientsElectronics() throws RemoteException {
		actualitza("UPDATE AGUTBEXPEDIENT E SET ESTAT='ARXIVAT' WHERE ESTAT='PENDENT' AND EXISTS(SELECT 1 FROM AGUTBVOLUM WHERE IDEXPEDIENT=E.ID AND ELECTRONIC)");
	}

	public AguCanviCodiProcedimentRetornDocument canviCodiProcediment(AguCanviCodiProcedimentDocument atributs) throws RemoteException,JusticiaBusinessException {
		AguCanviCodiProcedimentDocument.AguCanviCodiProcediment canvi = atributs.getAguCanviCodiProcediment();
		if (canvi.getCodiProcedimentAntic().equals(canvi.getCodiProcedimentNou())) {
			throw new JusticiaBusinessException("El codi de procediment nou és igual a l'antic");
		}
		int expedients = actualitza("UPDATE AGUTBEXPEDIENT SET CLAU=? WHERE CLAU=?", canvi.getCodiProcedimentNou(), canvi.getCodiProcedimentAntic());
		AguCanviCodiProcedimentRetornDocument retorn = AguCanviCodiProcedimentRetornDocument.Factory.newInstance();
		AguCanviCodiProcedimentRetornDocument.AguCanviCodiProcedimentRetorn dades = retorn.addNewAguCanviCodiProcedimentRetorn();
		dades.setCodiRespon(expedients > 0 ? "0" : "1");
		dades.setEstat(expedients > 0 ? "APLICAT" : "SENSE EXPEDIENTS");
		dades.setExpedientsModificats(expedients);
		actualitza("INSERT INTO AGUTBCANVIPROCEDIMENT(ANTIC, NOU, ESTAT, CODIRESPON, TIPUSDOC, UNITAT, USUARI) VALUES(?, ?, ?, ?, COALESCE(?, ''), COALESCE(?, ''), COALESCE(?, ''))", canvi.getCodiProcedimentAntic(), canvi.getCodiProcedimentNou(), dades.getEstat(), dades.getCodiRespon(), canvi.getCodiTipusDocumental(), canvi.getUnitatRespon(), canvi.getUsuari());
		return retorn;
	}
}
