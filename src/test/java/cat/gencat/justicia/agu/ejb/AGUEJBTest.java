/*
 * Integration tests that start an embedded OpenEJB container once, obtain the bean through its
 * local and remote homes, and check its operations end to end. Small helpers build expedients,
 * volumes and installation units (UIs) so each test can set up its own data first. Refused
 * operations are checked through refusa, which expects a JusticiaBusinessException. All tests
 * share the two static bean references set up by arrenca.
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class AGUEJBTest {
	/**
	 * Static so arrenca fills it once and every test method uses the same bean instance.
	 */
	private static AGUEJBLocal local;

	private static AGUEJBRemote remote;

	/**
	 * Runs once before any test, so lookup names must match the bean names deployed in the
	 * container. LocalInitialContextFactory makes the lookups resolve inside the same JVM.
	 */
	@BeforeClass
	public static void arrenca() throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		Context context = new InitialContext(p);
		local = ((AGUEJBLocalHome) context.lookup("AGUEJBLocalHome")).create();
		remote = ((AGUEJBRemoteHome) context.lookup("AGUEJBRemoteHome")).create();
	}

	/**
	 * Functional interface whose method may throw checked exceptions, so any bean call can be
	 * passed to refusa as a lambda.
	 */
	private interface Crida {
		void executa() throws Exception;
	}

	/**
	 * Passes only when the call throws JusticiaBusinessException. A normal return reaches fail,
	 * whose AssertionError is not caught here. Any other exception propagates and also fails the
	 * test.
	 */
	private static void refusa(Crida crida) throws Exception {
		try {
			crida.executa();
			fail();
		} catch (JusticiaBusinessException e) {
		}
	}

	/**
	 * Returns the id from altaExpedient, always in year 2020 with user "ana".
	 */
	private static long expedient(int arxiu, String clau, String numero) {
		return local.altaExpedient(arxiu, 1, (short) 2020, clau, numero, "ana");
	}

	/**
	 * Each volume is created in state "OBERT". The electronic flag decides later whether archiving
	 * treats the expedient as electronic.
	 */
	private static void volum(long expedient, String clau, String numero, String numVolum, boolean electronic) throws Exception {
		local.altaVolumExpedient(null, clau, numero, null, null, null, "1", "1", numVolum, expedient, null, "ana", "ca", null, electronic, "OBERT", null, null);
	}

	/**
	 * Takes two steps because altaUI gets neither the expedient nor the number; desaUI then links
	 * the new UI and gives it the number.
	 */
	private static long ui(String arxiu, int diposit, long expedient, String numero) throws Exception {
		long ui = local.altaUI(0, diposit, (short) 2020, 1, null, arxiu, null, 0, "ana", null, "ca");
		local.desaUI(ui, expedient, numero, null, 1, null, null, "ana", "ca");
		return ui;
	}

	@Test
	public void incidencies() {
		local.altaIncidencia(1, 1, new Date(0), new Date(0), BigDecimal.TEN, "Inundació", "ca");
		local.altaIncidencia(2, 1, new Date(0), new Date(0), BigDecimal.ONE, "Obres", "ca");
		local.modificaIncidencia(1, 3, new Date(0), new Date(0), BigDecimal.ONE, "Inundació greu", "es");
		assertEquals("Inundació greu", local.obtenirIncidencia(1).getObservacions());
		local.eliminaIncidencia(2);
		assertNull(local.obtenirIncidencia(2));
	}

	@Test
	public void expedients() throws Exception {
		long primer = expedient(1, "ORD", "101");
		long segon = expedient(1, "ORD", "102");
		assertEquals(segon, (long) local.obtenirIdExpedientArxiu("1", "2020", "ORD", "102"));
		local.modificarObservacions("" + primer, "Revisat");
		assertEquals("Revisat", local.obtenirDadesGeneralsExpedient(primer, "ana", "es").get("OBSERVACIONS"));
		// 101 and 102 were just created, so only "103" from the comma-separated list is reported
		// as missing.
		assertEquals(Arrays.asList("103"), local.obtenirExpedientsNoExistents("101,102,103"));
		// Returning a freshly created expedient is refused.
		refusa(() -> local.retornaExp(primer, "ana", null, "ca"));
	}

	@Test
	public void unitats() throws Exception {
		long gestora = local.altaUnitat(1, 7, "Jutjat 1", "joan", null, "3", "ca");
		long topografica = local.altaUnitat(2, 7, "Prestatge A", "joan", null, "3", "ca");
		assertEquals("Prestatge A", local.obtenirUnitatsTopografiques(3).get("DESCRIPCIO"));
		local.modificaUnitat(4, null, "joan", null, 1, null, gestora);
		assertEquals(4, local.obtenirUnitat(gestora).get("CARGO"));
		local.eliminaUnitat(topografica);
		assertFalse(local.existeixUnitat(2, 7, "Prestatge A", null));
		refusa(() -> local.obtenirArxiuDestiAdscrit(2, "ca"));
	}

	@Test
	public void perfils() throws Exception {
		local.modificaAssociacioGrupPerfil((short) 5, new String[] {"ARX", "CON"});
		assertEquals(Arrays.asList("CONSULTA"), local.obtenirAccesOpcionsMenu(Arrays.asList("CONSULTA", "PERFILS"), "pere", "5", "ca", false));
		long unitat = local.altaUnitat(1, 8, "Jutjat 3", "pere", null, "1", "ca");
		local.modificaUnitat(2, null, "42", null, 0, null, unitat);
		local.comprovarCargoUsuario(42, "2", "U", "0," + unitat, 1);
		refusa(() -> local.comprovarCargoUsuario(42, "3", "U", "" + unitat, 1));
	}

	@Test
	public void parametres() throws Exception {
		assertEquals("Numeració anual", local.obtenirParametreMultiValor("TIPUS_NUMERACIO", "1", true));
		local.comprovacioParametritzacio("FORMAT_DEFECTE", "ca");
		refusa(() -> local.comprovacioParametritzacio("CAP", "ca"));
	}

	@Test
	public void canviCodiProcediment() throws Exception {
		long primer = expedient(1, "PV", "201");
		expedient(1, "PV", "202");
		AguCanviCodiProcedimentDocument peticio = AguCanviCodiProcedimentDocument.Factory.newInstance();
		peticio.addNewAguCanviCodiProcediment().setCodiProcedimentAntic("PV");
		peticio.getAguCanviCodiProcediment().setCodiProcedimentNou("PVE");
		assertEquals(2, remote.canviCodiProcediment(peticio).getAguCanviCodiProcedimentRetorn().getExpedientsModificats());
		assertEquals("PVE", local.obtenirExpedient(primer).get("CLAU"));
		peticio.getAguCanviCodiProcediment().setCodiProcedimentNou("PV");
		refusa(() -> remote.canviCodiProcediment(peticio));
	}

	@Test
	public void arxivatExpedientsElectronics() throws Exception {
		long electronic = expedient(2, "ELE", "301");
		long paper = expedient(2, "ELE", "302");
		volum(electronic, "ELE", "301", "1", true);
		volum(paper, "ELE", "302", "1", false);
		local.solicitaArxivar(2, 1, 2020, 0, "ELE", "301");
		local.solicitaArxivar(2, 1, 2020, 0, "ELE", "302");
		remote.arxivatExpedientsElectronics();
		assertEquals("ARXIVAT", local.obtenirExpedient(electronic).get("ESTAT"));
		assertEquals("PENDENT", local.obtenirExpedient(paper).get("ESTAT"));
	}

	@Test
	public void numeracioUIs() throws Exception {
		ui("1", 0, expedient(1, "NUM", "501"), "7");
		assertEquals(8, ((Map) local.obtenirNumMaxUI(1, 2020, "", "", "NUM", null).get(0)).get("NUMERO"));
		assertTrue(local.comprovaExistenciaUI("1", 1, 2020, "7", false, "", "", "NUM"));
		assertFalse(local.comprovaExistenciaUI("1", 1, 2020, "9", true, "", "", "NUM"));
	}

	@Test
	public void renumeracioUIs() throws Exception {
		long expedient = expedient(3, "REN", "601");
		long primera = ui("3", 0, expedient, "10");
		long segona = ui("3", 0, expedient, "20");
		long trasllat = local.altaTrasllat(3, new Date(), null, "ana", 2).getId();
		local.altaUIsTrasllat(trasllat, new String[] {"" + primera, "" + segona}, null, 0);
		assertTrue(local.renumeracioUIsTrasllat(trasllat));
		assertEquals(2, local.obtenirDadesUI("" + segona, "ca").get("NUMERO"));
		local.desaUI(segona, expedient, "30", null, 1, null, null, "ana", "ca");
		local.altaRenumeracioUIs("1", "", "", "REN", null, null, "ana", 3);
		assertEquals(2, local.obtenirDadesUI("" + segona, "ca").get("NUMERO"));
		refusa(() -> local.altaRenumeracioUIs("1", "", "", "CAP", null, null, "ana", 3));
	}

	@Test
	public void unitatsInstalacio() throws Exception {
		long diposit = local.altaUnitat(2, 0, "Dipòsit 2", "ana", null, "4", "ca");
		long expedient = expedient(4, "UI", "401");
		long primera = ui("4", (int) diposit, expedient, "5");
		long segona = ui("4", (int) diposit, expedient, "6");
		refusa(() -> local.desaUI(segona, expedient, "5", null, 1, null, null, "ana", "ca"));
		assertEquals("Dipòsit 2", ((Map) local.obtenirUIDipositAmbTopografica((int) primera, 4, null, null, "ca", "ana", null, null).get(0)).get("DIPOSIT"));
		local.tractamentUIBuida(segona, "ana", null);
		assertTrue(local.obtenirDadesUI("" + segona, "ca").isEmpty());
	}

	@Test
	public void volums() throws Exception {
		long expedient = expedient(1, "VOL", "701");
		volum(expedient, "VOL", "701", "1", false);
		volum(expedient, "VOL", "701", "2", false);
		refusa(() -> volum(expedient, "VOL", "701", "1", false));
		long volum = (Long) local.obtenirDadesVolumExpedient(expedient, 2, "ana", "ca").get("ID");
		assertEquals("Abierto", local.obtenirEstatsVolum("es", volum).get("DESCRIPCIO"));
		local.modificarVolum("" + volum, null, null, null, null, null, "3", null, "1", null, "ca", 0, 0, null, (short) 0, null);
		assertEquals(3, local.obtenirVolumNumMaxExpedient("" + expedient));
		assertTrue(local.eliminarVolum(volum, "ana"));
	}
}
