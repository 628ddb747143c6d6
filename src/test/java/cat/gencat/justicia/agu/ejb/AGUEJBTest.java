package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentDocument;
import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentRetornDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class AGUEJBTest {
	private static AGUEJBLocal local;

	private static AGUEJBRemote remote;

	@BeforeClass
	public static void arrenca() throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		Context context = new InitialContext(p);
		local = ((AGUEJBLocalHome) context.lookup("AGUEJBLocalHome")).create();
		remote = ((AGUEJBRemoteHome) context.lookup("AGUEJBRemoteHome")).create();
	}

	private interface Crida {
		void executa() throws Exception;
	}

	private static void refusa(Crida crida) throws Exception {
		try {
			crida.executa();
			fail();
		} catch (JusticiaBusinessException e) {
		}
	}

	@Test
	public void incidencies() {
		local.altaIncidencia(1, 1, new Date(0), new Date(86400000L * 10), new BigDecimal(12), "Inundació", "ca");
		local.altaIncidencia(2, 1, new Date(0), new Date(0), BigDecimal.ONE, "Obres", "ca");
		local.modificaIncidencia(1, 3, new Date(0), new Date(0), new BigDecimal(20), "Inundació greu", "es");
		Agutbincidencia incidencia = local.obtenirIncidencia(1);
		assertEquals("Inundació greu", incidencia.getObservacions());
		assertEquals(20, incidencia.getNumVolums().intValue());
		assertEquals("Obres", local.obtenirIncidencia(2).getObservacions());
		local.eliminaIncidencia(2);
		assertNull(local.obtenirIncidencia(2));
	}

	@Test
	public void expedients() throws Exception {
		long primer = local.altaExpedient(1, 1, (short) 2020, "ORD", "101", "ana");
		long segon = local.altaExpedient(1, 2, (short) 2021, "ORD", "102", "ana");
		assertEquals("101", local.obtenirExpedient(primer).get("EXPEDIENT"));
		assertEquals(Long.valueOf(segon), local.obtenirIdExpedientArxiu("1", "2021", "ORD", "102"));
		local.modificarObservacions(String.valueOf(segon), "Revisat");
		Map dades = local.obtenirDadesGeneralsExpedient(segon, "ana", "es");
		assertEquals("Revisat", dades.get("OBSERVACIONS"));
		assertEquals("Penal", dades.get("TIPUSDESC"));
		assertEquals(Arrays.asList("103"), local.obtenirExpedientsNoExistents("101, 102, 103"));
		assertTrue(local.comprobaEsborrarExpedient(primer));
		assertEquals("Judicial", local.obtenirTipologiaDocumental(1, 1, "ORD", "101", "ca", 1).get("DESCRIPCIO"));
		refusa(() -> local.obtenirIdExpedientArxiu("1", "2021", "ORD", "999"));
		refusa(() -> local.retornaExp(primer, "ana", "no és arxivat", "ca"));
	}

	@Test
	public void unitats() throws Exception {
		long gestora = local.altaUnitat(1, 7, "Jutjat de primera instància 1", "joan", null, "3", "ca");
		long topografica = local.altaUnitat(2, 7, "Prestatgeria A", "joan", null, "3", "ca");
		assertTrue(local.existeixUnitat(1, 7, "Jutjat de primera instància 1", null));
		assertEquals(1, local.obtenirUnitatsGestoresAdscrites(3, "ca").size());
		assertEquals("Prestatgeria A", local.obtenirUnitatsTopografiques(3).get(topografica));
		assertEquals("Unidad topográfica", local.obtenirTipusiDescUnitat((int) topografica, "es").get("TIPUSDESC"));
		local.modificaUnitat(4, "S", "joan", "T1", 1, 2L, gestora);
		assertEquals(4, local.obtenirUnitat(gestora).get("CARGO"));
		assertEquals("Jutjat de primera instància 1", local.descripcionUnitatGestora("joan", "ca"));
		local.eliminaUnitat(topografica);
		assertTrue(local.obtenirUnitat(topografica).isEmpty());
		assertEquals(Integer.valueOf(2), local.obtenirArxiuDestiAdscrit(1, "ca"));
		refusa(() -> local.obtenirArxiuDestiAdscrit(2, "ca"));
	}

	@Test
	public void perfils() throws Exception {
		local.modificaAssociacioGrupPerfil((short) 5, new String[] {"ARX", "CON"});
		assertEquals(2, local.obtenirPerfils((short) 5).size());
		assertEquals(Arrays.asList("CONSULTA", "TRANSFERENCIES"), local.obtenirAccesOpcionsMenu(Arrays.asList("CONSULTA", "PERFILS", "TRANSFERENCIES"), "pere", "5", "ca", false));
		assertEquals(2, local.obtenirConfiguracioPerfils((short) 5, "ca").stream().filter(perfil -> ((Map) perfil).get("GRUP") != null).count());
		long unitat = local.altaUnitat(1, 8, "Jutjat penal 3", "pere", null, "1", "ca");
		local.modificaUnitat(2, null, "42", null, 0, null, unitat);
		local.comprovarCargoUsuario(42, "2", "U", "0," + unitat, 1);
		refusa(() -> local.comprovarCargoUsuario(42, "3", "U", String.valueOf(unitat), 1));
		refusa(() -> local.comprovarCargoUsuario(42, "2", "U", "0", 1));
		try {
			local.missatgeAmbRollback("Operació no permesa", Arrays.asList("PERFILS"));
			fail();
		} catch (EJBException e) {
			assertTrue(e.getMessage().contains("Operació no permesa"));
		}
	}

	@Test
	public void parametres() throws Exception {
		assertEquals("N", local.obtenirParametreUnic("SALTS_NUMERICS"));
		assertEquals("Numeració anual", local.obtenirParametreMultiValor("TIPUS_NUMERACIO", "ANUAL", true));
		local.comprovacioParametritzacio("FORMAT_DEFECTE", "ca");
		refusa(() -> local.comprovacioParametritzacio("INEXISTENT", "ca"));
	}

	@Test
	public void canviCodiProcediment() throws Exception {
		long primer = local.altaExpedient(1, 1, (short) 2019, "PV", "201", "ana");
		local.altaExpedient(1, 1, (short) 2019, "PV", "202", "ana");
		AguCanviCodiProcedimentDocument peticio = AguCanviCodiProcedimentDocument.Factory.newInstance();
		peticio.addNewAguCanviCodiProcediment().setCodiProcedimentAntic("PV");
		peticio.getAguCanviCodiProcediment().setCodiProcedimentNou("PVE");
		AguCanviCodiProcedimentRetornDocument.AguCanviCodiProcedimentRetorn retorn = remote.canviCodiProcediment(peticio).getAguCanviCodiProcedimentRetorn();
		assertEquals(2, retorn.getExpedientsModificats());
		assertEquals("APLICAT", retorn.getEstat());
		assertEquals("PVE", local.obtenirExpedient(primer).get("CLAU"));
		assertEquals("SENSE EXPEDIENTS", remote.canviCodiProcediment(peticio).getAguCanviCodiProcedimentRetorn().getEstat());
		String llistat = new String(local.obtenirLlistatCanvisProcediments("PV", null, "APLICAT", null, null, null, null, "ca"), StandardCharsets.UTF_8);
		assertTrue(llistat.contains("PV;PVE;APLICAT;0;"));
		assertEquals(3, llistat.split("\n").length);
		peticio.getAguCanviCodiProcediment().setCodiProcedimentNou("PV");
		refusa(() -> remote.canviCodiProcediment(peticio));
	}

	@Test
	public void arxivatExpedientsElectronics() throws Exception {
		long electronic = local.altaExpedient(2, 1, (short) 2022, "ELE", "301", "ana");
		long paper = local.altaExpedient(2, 1, (short) 2022, "ELE", "302", "ana");
		local.altaVolumExpedient("2", "ELE", "301", "Volum 1", null, null, "1", "1", "1", electronic, null, "ana", "ca", null, true, null, null, null);
		local.altaVolumExpedient("2", "ELE", "302", "Volum 1", null, null, "1", "1", "1", paper, null, "ana", "ca", null, false, null, null, null);
		local.solicitaArxivar(2, 1, 2022, 0, "ELE", "301");
		assertEquals("PENDENT", local.solicitaArxivar(2, 1, 2022, 0, "ELE", "302").get("ESTAT"));
		remote.arxivatExpedientsElectronics();
		assertEquals("ARXIVAT", local.obtenirExpedient(electronic).get("ESTAT"));
		refusa(() -> local.solicitaArxivar(2, 1, 2022, 0, "ELE", "302"));
	}
}
