/*
 * Runs ExecutorApplication end to end against a temporary dist folder: converting task XML files
 * into JSON, failing when the task folder is missing, and listing executors when no arguments are
 * given. The conversion test writes one TASK with a full tools table and one empty TASK, then
 * checks the output file names and the fields that reach each tool entry.
 */
package com.obvira.commons.document.parser.executor.core;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExecutorApplicationTest {

    /**
     * Bean name of the executor under test, used both to run it and to find it in the listing.
     */
    private static final String EXECUTOR = "AirBusAmmTaskConvertExecutorFor320And330";

    /**
     * JUnit gives each test a fresh empty folder, so the failure test sees no xml/task directory.
     */
    @TempDir
    Path dist;

    @Test
    void convertsEachTaskToJsonNamedByTaskNumber() throws Exception {
        // The executor reads task XML from xml/task under the dist folder and, as the assertions
        // show, writes one JSON file per task to json/task.
        Path taskDir = Files.createDirectories(dist.resolve("xml/task"));
        // Five ROWs: revision marks with a standard tool, a whole-width EIN row, a special tool
        // with TOOLNBR and torque, an OR row, and a replacement row.
        Files.writeString(taskDir.resolve("a.xml"), "<TASK CHAPNBR='21' SECTNBR='26' SUBJNBR='00' FUNC='710' SEQ='001' CONFLTR='A' VARNBR='01'>"
                + "<TFMATR><PRETOPIC><LIST1><L1ITEM><PARA>Fixtures, Tools, Test and Support Equipment</PARA><TABLE><TGROUP><TBODY>"
                + "<ROW KEY='K1' CHG='N' REVDATE='20200101'><ENTRY COLNAME='COL1'><PARA>No specific</PARA></ENTRY>"
                + "<ENTRY COLNAME='COL2'><PARA>1</PARA></ENTRY><ENTRY COLNAME='COL3'><PARA><STDNAME>torque wrench</STDNAME></PARA></ENTRY></ROW>"
                + "<ROW><ENTRY SPANNAME='WHOLE'><PARA>FOR <EIN TYPE='FIN'>1CA</EIN> (SFCC)</PARA></ENTRY></ROW>"
                + "<ROW><ENTRY COLNAME='COL1'><PARA><TOOLNBR>98D27</TOOLNBR></PARA></ENTRY><ENTRY COLNAME='COL2'><PARA>2</PARA></ENTRY>"
                + "<ENTRY COLNAME='COL3'><PARA>ADAPTER<TOR><TORVALUE MIN='1' MAX='2' UNIT='LBF.IN'/></TOR></PARA></ENTRY></ROW>"
                + "<ROW><ENTRY COLNAME='COL1'><PARA>OR</PARA></ENTRY></ROW>"
                + "<ROW><ENTRY COLNAME='COL1'><PARA>R2</PARA></ENTRY><ENTRY COLNAME='COL3'><PARA>PLUG</PARA></ENTRY></ROW>"
                + "</TBODY></TGROUP></TABLE></L1ITEM></LIST1></PRETOPIC></TFMATR></TASK>");
        // A TASK without VARNBR or content must still produce its own file.
        Files.writeString(taskDir.resolve("b.xml"), "<TASK CHAPNBR='32' SECTNBR='11' SUBJNBR='00' FUNC='200' SEQ='801' CONFLTR='A'/>");

        // main closes its Spring context when done, so each test starts a fresh one.
        ExecutorApplication.main(new String[]{EXECUTOR, dist.toString()});

        // 32-11-00-200-801 plus CONFLTR A and no VARNBR gives 32-11-00-200-801-A.
        assertTrue(Files.exists(dist.resolve("json/task/32-11-00-200-801-A.json")));
        // CONFLTR A and VARNBR 01 join without a dash, giving the A01 suffix.
        JsonNode tools = new ObjectMapper().readTree(dist.resolve("json/task/21-26-00-710-001-A01.json").toFile()).get("toolEquipments");
        // Five rows collapse to two entries: the EIN, OR and replacement rows fold into the
        // special tool.
        assertEquals(2, tools.size());
        JsonNode standard = tools.get(0);
        assertEquals("No specific", standard.get("reference").asText());
        assertEquals("1", standard.get("qty").asText());
        // The designation comes from the COL3 text, here the STDNAME content.
        assertEquals("torque wrench", standard.at("/designation/en").asText());
        assertEquals("standard", standard.at("/tool/type").asText());
        // The ROW's KEY, CHG and REVDATE become top-level JSON fields, since TaskToolEquipment
        // inherits them from BaseElement.
        assertEquals("K1", standard.get("key").asText());
        assertEquals("N", standard.get("chg").asText());
        assertEquals("20200101", standard.get("revDate").asText());
        JsonNode special = tools.get(1);
        // The EIN from the preceding whole-width row attaches to the special tool, with that row's
        // text flattened into its description.
        assertEquals("1CA", special.at("/einList/0/ein/value").asText());
        assertEquals("FOR 1CA (SFCC)", special.at("/einList/0/description/en").asText());
        // The reference reads 98D27, the same value as the tool number from TOOLNBR.
        assertEquals("98D27", special.get("reference").asText());
        assertEquals("special", special.at("/tool/type").asText());
        assertEquals("98D27", special.at("/tool/number").asText());
        // COL3 text ADAPTER and torque text 1-2 LBF.IN join with one space into the designation.
        assertEquals("ADAPTER 1-2 LBF.IN", special.at("/designation/en").asText());
        // The row after OR becomes the first replacement of the special tool rather than a third
        // entry.
        assertEquals("R2", special.at("/replacements/0/reference").asText());
        assertEquals("PLUG", special.at("/replacements/0/designation/en").asText());
    }

    @Test
    void failsWithoutTaskDirectory() {
        // Without the xml/task folder the executor throws IllegalArgumentException, which main
        // lets propagate to the caller.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ExecutorApplication.main(new String[]{EXECUTOR, dist.toString()}));
        assertEquals("task目录不存在", e.getMessage());
    }

    @Test
    void listsExecutorsWithoutArguments() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so a failing main cannot
        // leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            // With fewer than two arguments main prints usage and every registered executor
            // instead of running one.
            ExecutorApplication.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString("UTF-8");
        assertTrue(printed.contains(EXECUTOR));
        // Each listed line carries the executor's description, so this checks the task executor's
        // description text.
        assertTrue(printed.contains("A330AMM-SGML-TASK xml转为对象"));
    }
}
