/*
 * Declares the local business view of one EJB component: in-process callers get an object
 * implementing it from the container and call the methods below, which the bean class implements.
 * Because it extends EJBLocalObject, calls stay inside one JVM, no method declares
 * RemoteException, and under the EJB rules unchecked failures reach local callers as EJBException.
 * Collections are raw List and Map, so the signatures do not fix element types and callers must
 * cast what they read. Many methods return byte[] or take a Locale with a ResourceBundle next to a
 * language String, and nothing in the signatures keeps those parameters consistent with each
 * other.
 */
package cat.gencat.justicia.agu.ejb;

import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.agu.model.Agutbtrasllat;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.EJBLocalObject;

/**
 * Declares only method signatures, with no constants or nested types; every method is implicitly
 * public and abstract.
 */
public interface AGUEJBLocal
    extends EJBLocalObject
{	
	/**
	 * The final modifiers on interface parameters are not part of the method signature and do not
	 * bind implementations, which may declare the same parameters without final.
	 */
	public List obtenirNumMaxUI(final int tipusNumeracio,final int anys,final String prefix,final String sufix, final String clau, final String expedient);
	
	/**
	 * arxiu is a short while the neighbouring methods use int, so an int archive code must be
	 * narrowed with a cast; a value past 32767 wraps, for example 40000 becomes -25536.
	 */
	public String obtenirClauNumeracio(final String tipusNumeracio,final int anys,final int unitat,final short arxiu,final String prefix,final String sufix, final long id);
	
	/**
	 * The only result is the declared JusticiaBusinessException, because the method returns void;
	 * here arxiu is an int, not the short used just above.
	 */
	public void altaRenumeracioUIs(final String nivellNumeracio, final String prefix, final String sufix, final String clau, final String expedient, final String observacionsTdrs, final String usuari, final int arxiu) throws JusticiaBusinessException;
	
	/**
	 * Has the same parameter list as obtenirFullTrasllat below, so swapping the two calls still
	 * compiles; both return raw bytes and take the language only as a String.
	 */
	public byte[] obtenirResumTrasllat(final long idTrasllat, final String usuari, final String idioma) throws JusticiaBusinessException;
	
	public byte[] obtenirFullTrasllat(final long idTrasllat, final String usuari, final String idioma) throws JusticiaBusinessException;
	
	/**
	 * Takes a Locale and ResourceBundle but no language String, unlike obtenirFullRevisio, which
	 * takes all three.
	 */
	public byte[] obtenirSortidaFullsSollicitud(final List solicituds, final String usuari, final Locale locale, final ResourceBundle bundle) throws JusticiaBusinessException;

	/**
	 * idioma, locale and bundle are independent arguments; the signature does not require them to
	 * name the same language.
	 */
	public byte[] obtenirFullRevisio(final long idRevisio, final String usuari, final String idioma, final Locale locale, final ResourceBundle bundle) throws JusticiaBusinessException;
	
	/**
	 * The ids are boxed Long, so a caller may pass null references here, unlike the primitive long
	 * ids elsewhere; the result is a raw Map, not bytes.
	 */
	public Map obtenirFullsSollicitudsDocumentals(final List solicituds, final Long idUsuari, final Long idUnitatOP, final String usuari, final String idioma, final Locale locale, final ResourceBundle bundle, final boolean internautica) throws JusticiaBusinessException;

	/**
	 * Takes a boxed Long while the other trasllat methods take a primitive long; a long argument
	 * autoboxes on the call.
	 */
	public Map obtenirDadesTrasllat(final Long idTrasllat, final String idioma) throws JusticiaBusinessException;
	
	/**
	 * One of three methods that return a class from the imported model packages, the others being
	 * altaTrasllat and notSupportsBaixarDocNew.
	 */
	public Agutbincidencia obtenirIncidencia(final long idIncidencia);
	
	public void eliminaIncidencia(final long idIncidencia);
	
	/**
	 * Identifies the record by a long key, while altaIncidencia below returns void and so gives no
	 * key back to the caller.
	 */
	public void modificaIncidencia(final long idIncidencia,final int tractament,final Date dataInici,final Date dataFi,final BigDecimal numVolums,final String observacions,final String idioma);
	
	public void altaIncidencia(final int tractament,final int arxiu,final Date dataInici,final Date dataFi,final BigDecimal numVolums,final String observacions,final String idioma);
	
	public List obtenirUnitatsGestoresAdscrites(final int arxiu,final String idioma) throws JusticiaBusinessException;

	/**
	 * Shares its exact parameter list with comprovaExpedientArxivable; this one returns a raw Map,
	 * the other a boolean.
	 */
	public Map obtenirExpedientArxivable(final int codiArxiu,final int tipusExpedients,final int anyPeticio,final String clau, final String expedient);

	/**
	 * Takes the same parameters as obtenirArxiuDestiAdscrit, which returns a boxed Integer instead
	 * of a boolean.
	 */
	public boolean obtenirDeterminacioArxiuDestiAdscrit(final int codiArxiu, final String idioma) throws JusticiaBusinessException;

	public boolean comprovaExpedientArxivable(final int codiArxiu,final int tipusExpedients,final int anyPeticio,final String clau, final String expedient);

	/**
	 * The archive code is a String here, while most other methods take it as an int.
	 */
	public String obtenirFormatDefecteUI(final String codiArxiu, final String idioma);

	public List obtenirSiExpedientsTranferenciaEntrada(final int codiArxiu,final List expedients);

	/**
	 * Compared with obtenirSiExisteixTransferenciaSortidaPerUI it lacks the codiArxiu parameter;
	 * the date is passed as a String, whose format the signature does not fix.
	 */
	public boolean obtenirSiExisteixTransferenciaEntradaPerUI(final String usuari, final String dataPeticio);

	public List obtenirSiExpedientsTranferenciaSortida(final int codiArxiu,final List expedients);

	public boolean obtenirSiExisteixTransferenciaSortidaPerUI(final String usuari, final String dataPeticio, final int codiArxiu);

	/**
	 * The boxed Integer result can be a null reference, so unboxing it into an int at the call
	 * site needs a check first.
	 */
	public Integer obtenirArxiuDestiAdscrit(final int codiArxiu, final String idioma) throws JusticiaBusinessException;

	public String obtenirDescripcioClasseGenerica(final String codiPadre, final String idioma);

	public boolean existeixUIAssociada(final Long idForaneaExpedient,final int tipusRelacioLaboral);
	
	/**
	 * Pairs the List with a topografies String and a Locale plus bundle, while
	 * obtenirVolumsLlistatUbicacions takes the List alone.
	 */
	public byte[] obtenirLlistatUbicacions(final List ubicacions, final String usuari, final String idioma, final String topografies, final Locale locale, final ResourceBundle bundle) throws JusticiaBusinessException;
	
	public List obtenirSequenciaNumUisDeposits(final String tipusNumeracio, final String prefix, final String sufix, final String usuari) throws JusticiaBusinessException;
	
	/**
	 * idUI is an int here but a long or String elsewhere, and two separate key strings, clau and
	 * clau1, are passed.
	 */
	public List obtenirUIDipositAmbTopografica(final int idUI,final int codiArxiu,final String desti,final String clau, final String idioma, final String usuari,final String topografia, final String clau1);
		
	/**
	 * All eight parameters are Strings, so the compiler cannot catch arguments given in the wrong
	 * order.
	 */
	public byte[] obtenirLlistatCanvisProcediments(final String codiProcedimentAntic, final String codiProcedimentNou, final String estat, final String codiRespon, final String unitatRespon, final String codiTipusDocumental, final String usuari, final String idioma) throws JusticiaBusinessException;
	
	public boolean comprovacioUIsNumerablesMaxim(final long idExpedient);
	
	/**
	 * Both date bounds are Strings, so their format and order are not checked at compile time.
	 */
	public Map obtenirPropostaNouVolum(final String codiArxiu,final String dataPeticioInici,final String dataPeticioFi,final String format,final String usuari);
	
	/**
	 * The only method that declares JusticiaSystemException instead of JusticiaBusinessException.
	 */
	public void desaDadesRevisioUIs(final Long idRevisio, final List dadesRevisio, final String usuari, final String formatDefecte) throws JusticiaSystemException;

	public String obtenirTipusNumeracioUI(final String formatDefecte);
	
	/**
	 * Takes a Long idExpedient, while desaDadesRevisioUIs takes a Long idRevisio with the same raw
	 * List of data.
	 */
	public void modificaDadesRevisioUIs(final Long idExpedient, final List dadesRevisio);

	/**
	 * Takes a state both as a Long idEstat and as a String estatSolicitud; the signature does not
	 * relate the two.
	 */
	public void canviEstatSollicitudsDocumentals(final List solicituds, final Long idEstat,final Long idUnitatOP, final String observacions, final String idioma, final String estatSolicitud, final String motiuCanvi, final Locale locale,final ResourceBundle bundle) throws JusticiaBusinessException;

	public Map obtenirDadesSolicitudDocumentalEnCurs(final Long idSolicitud, final String idioma);
	
	public Map obtenirDadesSolicitudDocumentalFinalitzat(final Long idSolicitud,final String idioma);
	
	/**
	 * Adds a tipusSolicitud String to the two-argument shape of the EnCurs and Finalitzat variants
	 * above.
	 */
	public Map obtenirDadesSolicitudDocumental(final Long idSolicitud, final String tipusSolicitud,final String idioma);

	public List obtenirLlistats(final List filtres, final String codigoUsuari, final String usuario,final String idioma) throws JusticiaBusinessException;

	/**
	 * Returns void, so the check reports its outcome only by throwing the declared exception.
	 */
	public void comprovaEnviamentSignatura(final String idExpedient,final String idioma) throws JusticiaBusinessException;

	/**
	 * anyExpedient is an int here, while altaExpedient takes it as a short.
	 */
	public void solicitaEnviamentSignaturaDocumentTransferencia(final String codiUsuari, final int codiArxiu,final String idioma,final String usuaris, final String dataPeticio,final String descripcio, final String observacions, final int anyExpedient, final byte[] bytes) throws JusticiaBusinessException;
	
	/**
	 * Reports its check as a String, not the boolean used by comprovacioUIsNumerablesMaxim.
	 */
	public String comprovacioUIsRevisades(final long idExpedient);
	
	/**
	 * Two boolean flags come first, so a call such as (true, false, ...) reads the same whichever
	 * way round they are meant.
	 */
	public boolean exiteixenEstatsDesti(final boolean sortida, final boolean unitatsGestores,final String usuari, final long idExpedient, final String dataAlta);

	public List obtenirCombinacionsRenumeracio(final String tipusNumeracio, final String prefix,final String sufix, final String clau);

	/**
	 * Has the same seventeen parameters as arxivatMassiu, including the massiu flag; this one
	 * returns a long and the other a raw List.
	 */
	public long arxivatIndividual(final int codiArxiu,final int tipusExpedients,final long anyPeticio,final String clau, final String expedient,final String justificants, final short tipusArxiu, final String destins,final boolean electronic, final boolean massiu, final String identificadorsTramitacio, final long idFormat, final String adreces, final int opcions, final String usuari, final String idioma, final String observacions) throws JusticiaBusinessException;

	public boolean renumeracioUIsTrasllat(final long idTrasllat) throws JusticiaBusinessException;	

	/**
	 * Returns a List and takes three of the six parameters of altaAssignacioTopograficaUIsRevisio,
	 * which returns void.
	 */
	public List assignacioTopograficaUIsRevisio(final long idExpedient, final String[] idsUI, final long idUnitatTopografica);

	/**
	 * Differs from obtenirSiExisteixNumeroUI only in having no trailing clau parameter, and is
	 * declared under its own distinct name.
	 */
	public List obtenrSiExisteixNumeroUI(final String justificants, final String destins,final String idExpedient, final String anyPeticio,final String identificadorsTramitacio, final String adreces,final String prefix, final String sufix);
	
	/**
	 * anyPeticio is a long in both arxivat methods, while most other methods take it as an int.
	 */
	public List arxivatMassiu(final int codiArxiu,final int tipusExpedients,final long anyPeticio,final String clau, final String expedient,final String justificants, final short tipusArxiu, final String destins,final boolean electronic, final boolean massiu, final String identificadorsTramitacio, final long idFormat, final String adreces, final int opcions, final String usuari, final String idioma, final String observacions) throws JusticiaBusinessException;

	public List obtenirTransferenciaNoFinalitzadaExpedient(final int codiArxiu, final int tipusExpedients,final int anyPeticio, final String clau,final String expedient) throws JusticiaBusinessException;

	public byte[] obtenirDadesFullTransferencia(final long idTransferencia, final String usuari) throws JusticiaBusinessException;

	public String obtenirTipusArxiu(final String descripcio);

	/**
	 * Overloaded with the Long variant below; a call whose first argument is a bare null literal
	 * is ambiguous and does not compile unless it is cast to String or Long.
	 */
	public void modificaTransferencia(final String modalitat, final String identificador,final String estatTransferencia);

	public void comprovaDuplicitatVolumsTransfer(final long idExpedient) throws JusticiaBusinessException;

	/**
	 * totaltrobats is an immutable Integer, so the callee cannot send a count back through it; any
	 * such value has to come in the returned Map.
	 */
	public Map consultaVolumsElec(final Map filtres,final Integer totaltrobats, final Integer idArxiu) throws JusticiaBusinessException;
	
	/**
	 * Returns an untyped Object[], so the signature does not fix what each position holds or how
	 * long the array is.
	 */
	public Object[] obtenirSollicitudDocumental(final String idSolicitud, final String identificadorsTramitacio) throws JusticiaBusinessException;
	
	public void modificaSolicitudsDocumentalExpedientsTransferits(final long idExpedient, final int estat,final String grup, final String idioma);
	
	/**
	 * Overloaded with obtenirDadesTransferencia(Long, String); passing a null literal as the first
	 * argument is ambiguous unless cast.
	 */
	public Map obtenirDadesTransferencia(final String justificants, final String descripcionsTipusDocumentales);
		
	public void modificaEstatSollicitudsDocumentals(final List solicituds, final String estat,final Long idUsuari, final String observacions, final Map dades, final String idioma);
	
	/**
	 * Carries two date Strings and a boolean estat, so nothing checks their formats when the code
	 * compiles.
	 */
	public void altaSollicitudDocumental(final String descripcioUnitatGestoraAdscrita, final String identificadorsTramitacio, final String adreces, final int opcions, final int codiArxiu, final short tipusArxiu, final String descripcio, final boolean estat, final String data, final String dataFi2) throws JusticiaBusinessException;
	
	public boolean comprovaVolumUITransferenciaLliure(final Long idExpedient,final long idTipologia,final long idFormat) throws JusticiaBusinessException;
	
	/**
	 * Keyed by a String, while obtenirIdExpedientTra takes a long and returns a boxed Long.
	 */
	public Map obtenirExpedientTra(final String idExpedientTra);
	
	/**
	 * Overloaded with the three-argument form that puts opcions before identificadors; in this one
	 * the String comes before the int, so keep the argument order straight.
	 */
	public void altaAcceptacioTransferenciaEntrada(final long idExpedient,final String identificadors,final int opcions, final String observacions);

	public void altaCancelacioTransferenciaEntrada(final long idExpedient,final int opcions, final String identificadors);

	/**
	 * All three ids are boxed Long and may therefore be null references.
	 */
	public boolean comprovacioExpDinsUITransferenciaEntrada(final Long idUnitatTipus, final Long idExpedient,final Long idUI) throws JusticiaBusinessException;

	public void tractarPeticioSse(final String identificadors, final Date dataPeticio, final String adreces) throws JusticiaBusinessException;
	
    /**
     * Crea una transferencia con los datos recibidos.
     */
	public long altaTransferenciaEntrada(final String unitatTipus, final short numTraficReq,final String numTraficEntrada,final int volums, final Date dataTransferencia,final String tipusTransferencia, final int usuari, final String organ) throws JusticiaBusinessException;
	
    /**
     * Comprova que l'usuari tingui permisos per a executar l'acte corresponent.
     */
	public void comprovarCargoUsuario(final int usuari, final String cargoPerfil, final String ambitPerfil, final String unitatsUsuari, final int tipusUnitat) throws JusticiaBusinessException;
	
    /**
     * Crea una nova unitat tipus a partir dels paràmetres rebuts.
     */
	public long altaUnitat(final int tipusUnitatGestora,final int grup,final String descripcio,final String usuari, final Long unitatAmbit,final String codiAdsc, final String idioma) throws JusticiaBusinessException;
	
    /**
     * Crea una nova unitat de depòsit a partir de les dades rebudes.
     */
	public long altaUI(final int numero,final int unitat,final short anyAlta,final int usuari,final String organ,final String codiAdsc, final String codiTopog, final long idPare, final String usuariAlta, final String descripcio, final String idioma);
	
	/**
	 * Identifies the unit by a long, while tractamentUIBuida below takes it as a boxed Long.
	 */
	public void modificaVolumsExistentsFinalRevisio(final long idUI,final String usuariAlta,final String identificadorsTramitacio, final String descripcio);
	
	/**
	 * The idsUI and codisTopografics arrays are separate arguments; the signature does not tie
	 * their lengths together.
	 */
	public void altaAssignacioTopograficaUIsRevisio(final long idExpedient,final String[] idsUI,final long idUnitatTopografica, final String usuariAlta,final String identificadorsTramitacio, final String[] codisTopografics);
	
	/**
	 * sequenciaNum is a String here, while altaVolum takes it as an int.
	 */
	public void tractamentUIBuida(final Long idUI,final String usuariAlta,final String sequenciaNum);
	
	public void eliminaVolumRevisio(final long idUIEliminar,final long idExpedient,final long idUILlista);
	
	public void eliminaUnitat(final long id);
	
	/**
	 * Takes identificadorsTramitacio as a List, while the other methods pass it as a single
	 * String.
	 */
	public void modificaDadesRevisioVolums(final long idExpedient,final long idUI,final List identificadorsTramitacio);

	public byte[] obtenirDadesResumTrasllat(final long idTrasllat, final String usuari) throws JusticiaBusinessException;
	
	/**
	 * anys is a short and anyPeticio an int, so a year stored as an int must be cast before it can
	 * go in the first slot.
	 */
	public void altaVolum(final long idUI, final String descripcio, final String clau, final short anys, final String dataFi, final long idFormat,final int revisio, final long idTipologia, final String inventario, final String estatDocument,final String registreEntrada, final int sequenciaNum, final int anyPeticio, final short tipusArxiu, final String observacions);
	
	/**
	 * Sixteen parameters, most of them Strings, and tipusArxiu is a String here but a short in
	 * altaVolum and the arxivat methods.
	 */
	public void modificarVolum(final String idVolum, final String justificant, final String unitatGestoraAdscrita, final String descripcio, final String dataInici,final String dataFi, final String numVolum, final String codiTopog,final String tipologia, final String organ, final String idioma,final int estat, final int opcions, final String dataFi2,final short anyAlta, final String tipusArxiu);
	
	public void modificaUnitat(final int cargo,final String sollicitudsDocumentals,final String usuari, final String identificadorsTramitacio, final int doc, final Long tipusDoc, final Long idUnitat) throws JusticiaBusinessException;

	public void eliminarTrasllat(final long idTrasllat, final String idioma) throws JusticiaBusinessException;
	
	/**
	 * doc and any are a boxed Integer and Short, so null can be passed for either of them.
	 */
	public void modificarDadesTrasllat(final long idTrasllat, final Date temporalitatsFi,final String idioma, final String descripcio, final Integer doc,final Short any) throws JusticiaBusinessException;
	
	/**
	 * Same shape as altaUIsTransferencia, which takes a transfer id in the first position instead.
	 */
	public void altaUIsTrasllat(final long idTrasllat, final String[] idsUI,final String grup,final int idUltimAny) throws JusticiaBusinessException;
	
	public void exluirUIsTrasllat(final long idTrasllat, final long idUIIntervalStart,final String idioma) throws JusticiaBusinessException;
	
	/**
	 * Returns a new String[] from an input String[], along with three Strings that give context.
	 */
	public String[] ordenarUIsTrasllat(final String[] valors, final String usuari,final String identificadorCSV,final String externalID);

	public String descripcionTipologiaDocomental(final long idTipologia, final String idioma);
	
	public String descripcionUnitatGestora(final String usuari, final String idioma);

	public void missatgeAmbRollback(final String missatge, final List accioPerfil);

	public byte[] obtenirDadesFullRevisioNew(final long idExpedient, final String usuari, final Locale locale, final ResourceBundle bundle) throws JusticiaBusinessException;

	/**
	 * Fourteen parameters with twelve Strings in between, so the compiler will not catch arguments
	 * given in the wrong order.
	 */
	public byte[] obtenirDadesInventariExpedients(final String numExpedient, final String estat,final String organ, final String idioma, final String identificadorsTramitacio, final String adreces, final String destins, final String descripcionsTipusDocumentales, final String expedient, final String usuari, final String topografia, final Locale locale, final ResourceBundle bundle, final String sequencia) throws JusticiaBusinessException;
	
	public String recuperaDescripcionEstadoSolicitud(final Long idSolicitud, final String idioma);
	
	public byte[] obtenirDadesUI(final String modalitat, final String codigoUsuari,final String dataPeticio, final String justificant, final String usuario,final String idioma, final String tipusArxiu, final String identificadorsTramitacioFinal) throws JusticiaBusinessException;

	/**
	 * Takes both usuario and usuari as separate Strings among seventeen parameters.
	 */
	public byte[] obtenirDadesExpedientsRetornatsAC(final String modalitat, final String codigoUsuari,final String dataPeticio, final String justificant, final String usuario,final String idioma, final String usuari, final String unitatsGestores, final String destins, final String dataFi2, final String data, final Locale locale, final ResourceBundle bundle, final String actor, final String organ, final String estat, final String tipusArxiu) throws JusticiaBusinessException;

	/**
	 * Overloaded with the four-argument form; here opcions comes before identificadors, the same
	 * order as altaCancelacioTransferenciaEntrada.
	 */
	public void altaAcceptacioTransferenciaEntrada(final long idExpedient,final int opcions, final String identificadors);

	/**
	 * anyExpedient is a short, so years must fit in the range -32768 to 32767 and be cast from
	 * int.
	 */
	public long altaExpedient(final int codiArxiu,final int tipusExpedients,final short anyExpedient,final String clau, final String expedient, final String usuari);

	/**
	 * idArxiu is a long and arxiuDesti an int, so the two archive codes travel as different types.
	 */
	public Agutbtrasllat altaTrasllat(final long idArxiu, final Date dataTrasllat,final String descripcio, final String usuari, final int arxiuDesti) throws JusticiaBusinessException;

	public void altaUIsTransferencia(final long idTransferencia, final String[] idsUI,final String grup,final int idUltimAny) throws JusticiaBusinessException;

	/**
	 * Has the same eighteen parameters as comprovaAltaVolumExpedient; both return void and declare
	 * JusticiaBusinessException.
	 */
	public void altaVolumExpedient(final String codiArxiu, final String clau, final String expedient, final String descripcio, final String dataInici, final String dataFi, final String format, final String tipologia, final String numVolum, final long idExpedient, final String observacions, final String usuari, final String idioma, final String codiTopog, final boolean electronic, final String estat, final String inventari, final String registreEntrada) throws JusticiaBusinessException;

	public void altaVolumUITransfer(final String usuari, final long idTransferencia, final long idUI, final long idVolum, final String descripcio, final String format, final String idioma);

	public boolean comprobaEsborrarExpedient(final long idExpedient);

	public boolean comprobaExistenciaVolumPaper(final String idExpedient, final String numVolum);

	public boolean comprobaExistenciaVolumTipusFormat(final String idExpedient, final String format);

	public void comprovaAltaVolumExpedient(final String codiArxiu, final String clau, final String expedient, final String descripcio, final String dataInici, final String dataFi, final String format, final String tipologia, final String numVolum, final long idExpedient, final String observacions, final String usuari, final String idioma, final String codiTopog, final boolean electronic, final String estat, final String inventari, final String registreEntrada) throws JusticiaBusinessException;

	/**
	 * The boolean deposit sits between numero and prefix, so it is easy to misplace among the
	 * Strings.
	 */
	public boolean comprovaExistenciaUI(final String tipusNumeracio, final int codiArxiu, final int anys, final String numero, final boolean deposit, final String prefix, final String sufix, final String clau);

	/**
	 * Overloaded with the four-argument form below; the two return different types, a raw Map here
	 * and a boolean there.
	 */
	public Map comprovaExpedientArxivat(final String idExpedient);

	public boolean comprovaExpedientArxivat(final int codiArxiu,final int tipusExpedients,final int anyPeticio,final String clau);

	public List comprovaExpedientsSolicitudDocumentalEntrega(final List expedients);

	public void comprovaFiltresArxivatMassiu(final String usuari, final int codiArxiu, final int tipusExpedients, final int anyPeticio, final String clau) throws JusticiaBusinessException;

	/**
	 * Has the same parameters and return type as comprovaNumeroUIRevisioTranferenciaTotal, so the
	 * compiler cannot tell a call to one from a call meant for the other.
	 */
	public List comprovaNumeroUIRevisioTranferenciaParcial(final Long idExpedient, final List dadesRevisio, final String usuari, final String idioma);

	public List comprovaNumeroUIRevisioTranferenciaTotal(final Long idExpedient, final List dadesRevisio, final String usuari, final String idioma);

	public void comprovaUIsFinalRevisio(final long idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	public void comprovacioParametritzacio(final String parametre, final String idioma) throws JusticiaBusinessException;

	public boolean comprovacioUIsNumerablesAmbTopografica(final long idExpedient);

	public void comprovacionsRenumeracioUIs(final String tipusNumeracio, final String clau);

	/**
	 * idUI and idExpedient are adjacent longs, so swapping them still compiles.
	 */
	public void desaUI(final long idUI, final long idExpedient, final String numero, final String codiTopog, final long idFormat, final String descripcio, final String observacions, final String usuari, final String idioma) throws JusticiaBusinessException;

	public void eliminaUITransferencia(final long idTransferencia, final long idUI);

	public void eliminarTransferenciaEntrada(final long idTransferencia, final String idioma) throws JusticiaBusinessException;

	/**
	 * Reports its outcome as a boolean and declares no checked exception.
	 */
	public boolean eliminarVolum(final long idVolum, final String usuari);

	/**
	 * Overloaded: a single long argument selects this form, which returns a long, while adding a
	 * String language selects the void form below.
	 */
	public long eliminarVolumEnTrasllat(final long idVolum) throws JusticiaBusinessException;

	public void eliminarVolumEnTrasllat(final long idTrasllat, final String idioma) throws JusticiaBusinessException;

	public boolean existeixDocumentElectronicExpedient(final String idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	/**
	 * Takes tipusUnitatGestora, grup, descripcio and unitatAmbit, which altaUnitat also takes
	 * among its parameters.
	 */
	public boolean existeixUnitat(final int tipusUnitatGestora, final int grup, final String descripcio, final Long unitatAmbit);

	/**
	 * Mixes a boxed Long idExpedient, a primitive long idRevisio and a boxed Integer codiArxiu.
	 */
	public void finalitzaRevisioTransferencia(final Long idExpedient, final long idRevisio, final String usuari, final String idioma, final Integer codiArxiu, final String formatDefecte, final String observacions, final String estat, final Locale locale, final ResourceBundle bundle) throws JusticiaBusinessException;

	public List llistaDipositsUI(final long idUI, final String usuari, final String idioma, final String topografia) throws JusticiaBusinessException;

	/**
	 * grup is a short here, as in obtenirConfiguracioPerfils and obtenirPerfils, but a String in
	 * obtenirAccesOpcionsMenu.
	 */
	public void modificaAssociacioGrupPerfil(final short grup, final String[] perfils);

	public void modificaTransferencia(final Long idTransferencia, final String identificador, final String estatTransferencia);

	public void modificaTransferenciaEntrada(final long idTransferencia, final String observacions, final String usuari);

	public void modificaTransferenciaFinalitzada(final long idTransferencia, final String estat, final int codiArxiu, final String usuari, final String idioma);

	public void modificaTransferenciaSortida(final String identificador, final String estat, final String usuari);

	public void modificarObservacions(final String idExpedient, final String observacions) throws JusticiaBusinessException;

	public void modificarUIsenseVolumsXTransfer(final long idTransferencia);

	/**
	 * Takes the volume ids as a String[] while the unit and expedient ids are primitive longs.
	 */
	public void modificarUIvolum(final String[] idsVolum, final long idUI, final long idExpedient);

	/**
	 * Declares plain Exception, so every caller must catch or rethrow Exception itself.
	 */
	public RetornDocSF notSupportsBaixarDocNew(final Integer idDocument, final String usuari, final String idioma) throws Exception;

	/**
	 * Takes the document content as a byte[] and returns a String result.
	 */
	public String notSupportsPujarDocumentGDO(final byte[] bytes, final String nomDocument, final String tipusDocument, final String idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	public boolean obtenerIsSaltosNumericosUIs() throws JusticiaBusinessException;

	public List obtenirAccesOpcionsMenu(final List opcions, final String usuari, final String grup, final String idioma, final boolean administrador) throws JusticiaBusinessException;

	public int obtenirAltas(final String usuari) throws JusticiaBusinessException;

	public List obtenirCodiNivells(final String tipusNumeracio, final String prefix, final String sufix, final String clau, final String expedient, final String idioma);

	public List obtenirConfiguracioPerfils(final short grup, final String idioma);

	public Map obtenirDadesExpedient(final Long idExpedient, final String idioma);

	public byte[] obtenirDadesFullTrasllat(final long idTrasllat, final String usuari) throws JusticiaBusinessException;

	public Map obtenirDadesGeneralsExpedient(final Long idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	public byte[] obtenirDadesRevisioPreliminarEvaluacio(final String codiArxiu, final String dataPeticioInici, final String dataPeticioFi, final String clau, final String expedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	public List obtenirDadesRevisioVolums(final long idExpedient, final long idUI);

	public Map obtenirDadesTransferencia(final Long idTransferencia, final String idioma);

	/**
	 * Returns a raw List, while the Sortida counterpart below returns a raw Map for the same
	 * String key.
	 */
	public List obtenirDadesTransferenciaEntrada(final String identificador);

	public Map obtenirDadesTransferenciaSortida(final String identificador);

	/**
	 * Overloaded with the eight-argument form that returns byte[]; this two-argument form returns
	 * a raw Map.
	 */
	public Map obtenirDadesUI(final String idUI, final String idioma);

	public Map obtenirDadesVolum(final String idVolum, final String idioma);

	public Map obtenirDadesVolumExpedient(final long idExpedient, final int numVolum, final String usuari, final String idioma);

	public byte[] obtenirDocument(final Integer idDocument, final String usuari, final String idioma) throws JusticiaBusinessException;

	/**
	 * tipusDocument is an int, while obtenirDocumentTransferenciaNew has no such selector and
	 * returns a String.
	 */
	public byte[] obtenirDocumentTransferencia(final long idTransferencia, final int tipusDocument, final String usuari, final String idioma) throws JusticiaBusinessException;

	public String obtenirDocumentTransferenciaNew(final long idTransferencia, final String usuari, final String idioma) throws JusticiaBusinessException;

	public List obtenirDocumentsSegonNivelTra(final String idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	/**
	 * Takes the language first and the id second, the reverse of the usual order.
	 */
	public Map obtenirEstatsVolum(final String idioma, final long idVolum) throws JusticiaBusinessException;

	public List obtenirEstructuraFullSolcitiud(final List solicituds);

	public Map obtenirExpedient(final Long idExpedient);

	/**
	 * Takes the expedients as one String and returns a raw List.
	 */
	public List obtenirExpedientsNoExistents(final String expedients);

	/**
	 * All four keys are Strings, and the result is a boxed Long that may be a null reference.
	 */
	public Long obtenirIdExpedientArxiu(final String codiArxiu, final String anyExpedient, final String clau, final String expedient) throws JusticiaBusinessException;

	public Long obtenirIdExpedientTra(final long idExpedient);

	public long obtenirIdFullRevisio(final long idExpedient) throws JusticiaBusinessException;

	public List obtenirLlistaDocumentsElectronicsGDO(final String idExpedient, final String usuari, final String idioma) throws JusticiaBusinessException;

	/**
	 * Returns a BigDecimal, the same type altaIncidencia and modificaIncidencia use for numVolums.
	 */
	public BigDecimal obtenirNumVolumDeFormat(final String idExpedient, final String format);

	public int obtenirOrganRevisioNew(final long idRevisio) throws JusticiaBusinessException;

	public int obtenirOrganTransferenciaNew(final long idTransferencia) throws JusticiaBusinessException;

	/**
	 * The boolean descripcio is the only non-String parameter here.
	 */
	public String obtenirParametreMultiValor(final String parametre, final String valor, final boolean descripcio);

	public String obtenirParametreUnic(final String parametre);

	public List obtenirPerfils(final short grup);

	public List obtenirPropostaRenumeracioUIs(final long idTrasllat, final String tipusNumeracio, final String usuari, final String idioma) throws JusticiaBusinessException;

	public boolean obtenirSiCodiUTModificable(final Long idUnitat, final int tipusUnitatGestora);

	/**
	 * Has one more String than obtenrSiExisteixNumeroUI, a trailing clau; otherwise the parameters
	 * are the same.
	 */
	public List obtenirSiExisteixNumeroUI(final String justificants, final String destins, final String idExpedient, final String anyPeticio, final String identificadorsTramitacio, final String adreces, final String prefix, final String sufix, final String clau);

	public List obtenirSiExisteixNumeroUIContingut(final String tipusNumeracio, final String codiArxiu, final String numero, final String prefix, final String sufix, final String clau);

	public List obtenirSiExisteixNumeroUIDeposito(final String tipusNumeracio, final String codiArxiu, final String numero, final String prefix, final String sufix);

	/**
	 * codiArxiu and anys are ints here, while the two lookups above take the archive code as a
	 * String.
	 */
	public List obtenirSiExisteixNumeroUISenseAmbit(final int codiArxiu, final int anys, final String tipusNumeracio, final String numero, final String prefix, final String sufix, final String clau, final String expedient);

	public boolean obtenirSiUIEnExpedienteEnEvaluacion(final String idUI);

	public boolean obtenirSiUIEnTrasllatPendent(final String idUI);

	/**
	 * Mixes a String idUI with a primitive long idExpedient.
	 */
	public boolean obtenirSiUIModificable(final String idUI, final String usuari, final long idExpedient);

	public boolean obtenirSiVolumEnTrasllatFinalitzat(final long idVolum, final long idUI);

	public Map obtenirTipologiaDocumental(final int codiArxiu, final int tipusExpedients, final String clau, final String expedient, final String idioma, final Integer idTipologia);

	/**
	 * idUnitat is an int here, while obtenirUnitat below takes it as a boxed Long.
	 */
	public Map obtenirTipusiDescUnitat(final int idUnitat, final String idioma);

	public List obtenirTradPerfils(final String idioma);

	public Map obtenirUnitat(final Long idUnitat);

	public Map obtenirUnitatsTopografiques(final int codiArxiu) throws JusticiaBusinessException;

	/**
	 * Takes a String id and returns a primitive int, so it cannot return null.
	 */
	public int obtenirVolumNumMaxExpedient(final String idExpedient);

	public byte[] obtenirVolumsLlistatUbicacions(final List ubicacions);

	/**
	 * Returns a String and takes tipusArxiu as a short.
	 */
	public String obtenirfinalitzarTrasllat(final long idTrasllat, final int codiArxiu, final short tipusArxiu, final String usuari) throws JusticiaBusinessException;

	public void retornaExp(final long idExpedient, final String usuari, final String observacions, final String idioma) throws JusticiaBusinessException;

	public Map solicitaArxivar(final int codiArxiu, final int tipusExpedients, final int anyPeticio, final int opcions, final String clau, final String expedient) throws JusticiaBusinessException;

	/**
	 * The expedients go in as a String[], while solicitaArxivar above takes a single expedient
	 * String.
	 */
	public Map solicitaArxivarMassivament(final String usuari, final int codiArxiu, final int tipusExpedients, final int anyPeticio, final String clau, final String[] expedients, final String observacions, final String idioma) throws JusticiaBusinessException;

	public String tipusNumeracioRevisioTransferencia(final String idExpedient, final String idioma);
}
