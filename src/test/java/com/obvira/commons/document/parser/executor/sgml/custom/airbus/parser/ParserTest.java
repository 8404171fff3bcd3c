/*
 * Exercises the Airbus SGML parsers end to end by feeding small inline XML fragments through
 * parsers obtained from NodeParserContext and checking the resulting document model. Each test
 * builds its input with the read helper, so every parser receives a dom4j root element exactly as
 * the fragment spells it. The paragraph and text tests also inspect static sets on
 * NodeParserContext that collect element names no parser handled. Those sets live outside any
 * single test, so only membership is asserted, never size.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.Reference;
import com.obvira.commons.document.amm.element.core.ToolEquipment;
import com.obvira.commons.document.amm.element.core.Torque;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerData;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerList;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerSubList;
import com.obvira.commons.document.amm.element.core.effect.Effect;
import com.obvira.commons.document.amm.element.core.text.NumberedList;
import com.obvira.commons.document.amm.element.core.text.Paragraph;
import com.obvira.commons.document.amm.element.core.text.Table;
import com.obvira.commons.document.amm.element.core.text.Text;
import com.obvira.commons.document.amm.element.core.text.TxtGraphic;
import com.obvira.commons.document.amm.element.core.text.UnnumberedList;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ParserTest {

    /**
     * Parses the whole string with dom4j and returns its root, so each fragment must be one
     * well-formed element; malformed XML surfaces as a dom4j exception, which is why callers
     * declare throws Exception.
     */
    private static Element read(String xml) throws Exception {
        return DocumentHelper.parseText(xml).getRootElement();
    }

    @Test
    void paragraphKeepsPartsInOrderAndRecordsUnknownParts() throws Exception {
        // The mixed content puts loose text, a tool name, a revision mark, an internal reference,
        // a torque block and an unknown tag side by side, to show both how parts are ordered and
        // which names get flagged.
        Paragraph paragraph = NodeParserContext.getParser(ParagraphParser.class).get(read(
                "<PARA>Use the <STDNAME>torque wrench</STDNAME><REVST/> see <REFINT REFID='R1'>TASK 12</REFINT>"
                        + "<TOR><TORVALUE MIN='10' MAX='12' UNIT='LBF.IN'/><TORVALUE MIN='1.1' MAX='1.3' UNIT='M.DAN'/></TOR><PARAUNKNOWN>x</PARAUNKNOWN></PARA>"));

        List<?> parts = paragraph.getParts();
        // Only indexes 0, 1, 3 and 4 are asserted below; index 2 is counted but its type is left
        // unchecked.
        assertEquals(5, parts.size());
        assertEquals("Use the", ((Description) parts.get(0)).getEn());
        assertEquals("standard", ((ToolEquipment) parts.get(1)).getType());
        assertEquals("R1", ((Reference) parts.get(3)).getRefId());
        // Each TORVALUE becomes MIN-MAX UNIT and the readings are joined with a slash: 10, 12 and
        // LBF.IN give 10-12 LBF.IN, followed by 1.1-1.3 M.DAN.
        assertEquals("10-12 LBF.IN / 1.1-1.3 M.DAN", ((Torque) parts.get(4)).getValue());
        // The description joins the parts' text with single spaces, so the spaces in the source
        // text do not double up, and the x inside the unknown tag does not appear.
        assertEquals("Use the torque wrench see TASK 12 10-12 LBF.IN / 1.1-1.3 M.DAN", paragraph.getDescription().getEn());
        // REVST is recognised and therefore not recorded, while PARAUNKNOWN has no handler and is.
        assertTrue(NodeParserContext.NOT_FOUND_PARA_PARTS.contains("PARAUNKNOWN"));
        assertFalse(NodeParserContext.NOT_FOUND_PARA_PARTS.contains("REVST"));
    }

    @Test
    void textsFollowDocumentOrderAndOnlyUnknownNamesAreRecorded() throws Exception {
        // Texts come back in document order; a PARA holding an inline TXTGRPHC is split around it,
        // so this one PARA yields Before, the graphic and After as separate texts.
        List<Text> texts = NodeParserContext.getParser(TextParser.class).listByParent(read("<SUBTASK><TITLE>T</TITLE>"
                + "<PARA>Before<TXTGRPHC><TXTLINE>A--B</TXTLINE><TXTLINE>C--D</TXTLINE></TXTGRPHC>After</PARA>"
                + "<TABLE><TGROUP><THEAD><ROW><ENTRY><PARA>Head</PARA></ENTRY></ROW></THEAD>"
                + "<TBODY><ROW><ENTRY><PARA>One</PARA></ENTRY><ENTRY><PARA>Two</PARA></ENTRY></ROW></TBODY></TGROUP></TABLE>"
                + "<UNLIST><UNLITEM><PARA>Item</PARA></UNLITEM></UNLIST>"
                + "<NUMLIST NUMTYPE='1'><NUMLITEM><PARA>First</PARA></NUMLITEM><NUMLITEM><PARA>Second</PARA></NUMLITEM></NUMLIST>"
                + "<TEXTUNKNOWN/></SUBTASK>"));

        // Six texts: three from the split paragraph, then the table, the unnumbered list and the
        // numbered list; TITLE and TEXTUNKNOWN produce none.
        assertEquals(6, texts.size());
        assertEquals("Before", ((Paragraph) texts.get(0)).getDescription().getEn());
        assertEquals(List.of("A--B", "C--D"), ((TxtGraphic) texts.get(1)).getTxtLines());
        assertEquals("After", ((Paragraph) texts.get(2)).getDescription().getEn());
        // THEAD and TBODY rows land in one list, head first; each row is a list of entries and
        // each entry a list of texts, hence get(1).get(1).get(0) reaches the Two paragraph.
        List<List<List<Text>>> rows = ((Table) texts.get(3)).getRows();
        assertEquals(2, rows.size());
        assertEquals("Head", ((Paragraph) rows.get(0).get(0).get(0)).getDescription().getEn());
        assertEquals("Two", ((Paragraph) rows.get(1).get(1).get(0)).getDescription().getEn());
        assertEquals("Item", ((UnnumberedList) texts.get(4)).getItems().get(0).getDescription().getEn());
        NumberedList numberedList = assertInstanceOf(NumberedList.class, texts.get(5));
        // NUMTYPE is carried over unchanged as the list type string.
        assertEquals("1", numberedList.getType());
        assertEquals("Second", numberedList.getItems().get(1).getDescription().getEn());
        assertTrue(NodeParserContext.NOT_FOUND_TEXTS.contains("TEXTUNKNOWN"));
        // TITLE is skipped silently rather than reported as unknown.
        assertFalse(NodeParserContext.NOT_FOUND_TEXTS.contains("TITLE"));
    }

    @Test
    void circuitBreakerList() throws Exception {
        CircuitBreakerList cbList = NodeParserContext.getParser(CbListParser.class).get(read("<CBLST ACTION='open' CHKSUM='X1'>"
                + "<CBSUBLST><EFFECT EFFRG='001099'/><EIN> 1CA </EIN><EQUNAME> FLAP CTL </EQUNAME>"
                + "<CBDATA><PAN>121VU</PAN><CBNAME> SFCC1 </CBNAME><CB>2CV1</CB><CBLOC>B05</CBLOC></CBDATA>"
                + "<CBDATA><PAN>122VU</PAN><CBNAME>SFCC2</CBNAME><CB>2CV2</CB><CBLOC>Q10</CBLOC></CBDATA></CBSUBLST></CBLST>"));

        assertEquals("open", cbList.getAction());
        assertEquals("X1", cbList.getChkSum());
        CircuitBreakerSubList subList = cbList.getSubLists().get(0);
        // EFFRG 001099 is read as a range whose first bound is 001.
        assertEquals("001", subList.getEffect().getRanges().get(0).getFrom());
        // The padded EIN, EQUNAME and CBNAME values come back trimmed.
        assertEquals("1CA", subList.getEin());
        assertEquals("FLAP CTL", subList.getEquName());
        assertEquals(2, subList.getCbDataList().size());
        CircuitBreakerData first = subList.getCbDataList().get(0);
        // PAN and CB become objects holding a number, while CBLOC stays a plain string.
        assertEquals("121VU", first.getPanel().getNumber());
        assertEquals("SFCC1", first.getDesignation().getEn());
        assertEquals("2CV1", first.getCb().getNumber());
        assertEquals("B05", first.getCbLocation());
        assertEquals("2CV2", subList.getCbDataList().get(1).getCb().getNumber());
    }

    @Test
    void effectReadsConditionsAndSplitsRanges() throws Exception {
        Effect effect = NodeParserContext.getParser(EffectParser.class).get(read("<EFFECT EFFRG='001049051099' EFFTEXT='ALL'>"
                + "<SBEFF EFFRG='001049' SBCOND='POST' SBNBR='27-1001' SBREV='2'/><COCEFF COCCOND='PRE' COCNBR='C12' COCREV='1'/></EFFECT>"));

        assertEquals("ALL", effect.getEffectText());
        // EFFRG is cut into six-character blocks, each split into a three-digit from and to:
        // 001049051099 gives 001-049 and 051-099.
        assertEquals(2, effect.getRanges().size());
        // Range compares by value, so a freshly built Range equals the parsed one.
        assertEquals(new Effect.Range("001", "049"), effect.getRanges().get(0));
        assertEquals(new Effect.Range("051", "099"), effect.getRanges().get(1));
        // The SBEFF range, by contrast, is kept as the raw attribute string without splitting.
        assertEquals("001049", effect.getSbeff().getEffectRange());
        assertEquals("POST", effect.getSbeff().getCondition());
        assertEquals("27-1001", effect.getSbeff().getNumber());
        assertEquals("2", effect.getSbeff().getRev());
        // COCEFF attributes map onto condition, number and rev the same way the SBEFF ones do.
        assertEquals("PRE", effect.getCoceff().getCondition());
        assertEquals("C12", effect.getCoceff().getNumber());
        assertEquals("1", effect.getCoceff().getRev());
    }
}
