/*
 * Fills a task's tools and equipment list from the TABLE that follows a "Tools" paragraph in the
 * task's TFMATR section. execute collects the table rows into a queue, and parseTools drains it:
 * parseTool consumes the rows for one tool, and any following row holding an OR paragraph starts a
 * replacement for that tool. Each tool row is split by column into reference, quantity and
 * designation, with torque values taken from the designation cell.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task.pretopic;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.Ein;
import com.obvira.commons.document.amm.element.core.ToolEquipment;
import com.obvira.commons.document.amm.element.core.Torque;
import com.obvira.commons.document.amm.element.core.TorqueValue;
import com.obvira.commons.document.amm.element.core.text.Paragraph;
import com.obvira.commons.document.amm.element.task.Task;
import com.obvira.commons.document.amm.element.task.TaskToolEquipment;
import com.obvira.commons.document.amm.element.task.inner.TaskToolEin;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task.AirBusTaskEntityConvertHandler;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser.ParagraphParser;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.util.CommonNodeUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class TaskToolEquipmentHandler extends AirBusTaskEntityConvertHandler {

    /**
     * Only the first location step is relative. The "//" matches an L1ITEM at any depth under
     * TFMATR, and contains() does a case-sensitive match on a direct text child.
     */
    String matchedReg = "TASK/TFMATR//L1ITEM/PARA[contains(text(),'Tools')]";

    /**
     * The handler applies only when at least one such "Tools" paragraph exists.
     */
    @Override
    public boolean match(Document document) {
        return CollectionUtils.isNotEmpty(this.selectNodeByXpath(document, matchedReg));
    }

    @Override
    public void execute(Document document, Task entity) {
        // Takes the TABLE sibling of the matched paragraph. Its body rows are queued so the parse
        // methods can peek ahead and consume rows in order.
        Node tableNode = this.getBrotherNodeByXpath(document, matchedReg, "TABLE");

        List<Node> rows = this.selectNodeByXpath(tableNode, "TGROUP/TBODY/ROW");

        Queue<Node> queue = new LinkedList<>(rows);

        entity.setToolEquipments(parseTools(queue));
    }

    /**
     * Example with rows A, B (OR), C, D: parseTool takes A, B is seen as OR and removed, parseTool
     * takes C as A's replacement, and then D has no OR, so A is stored and the next loop starts
     * with D. Consecutive OR rows add several replacements to one tool.
     */
    private List<TaskToolEquipment> parseTools(Queue<Node> rowQueue) {
        List<TaskToolEquipment> tools = new ArrayList<>();

        while (!rowQueue.isEmpty()) {
            TaskToolEquipment taskToolEquipment = parseTool(rowQueue);

            while (!rowQueue.isEmpty()) {
                Node nextNode = rowQueue.peek();
                if (CollectionUtils.isEmpty(this.selectNodeByXpath(nextNode, "ENTRY/PARA[text()='OR']"))) {
                    break;
                } else {
                    rowQueue.remove();
                    // 如果是OR则表示是替换件
                    TaskToolEquipment replacement = parseTool(rowQueue);
                    taskToolEquipment.getReplacements().add(replacement);
                }
            }

            tools.add(taskToolEquipment);
        }

        return tools;
    }

    /**
     * Rows whose PARA sits in an ENTRY spanning WHOLE are EIN lines for the coming tool. Each one
     * is added to the EIN list and removed, and the first row without such an entry is polled as
     * the tool's own row.
     */
    private TaskToolEquipment parseTool(Queue<Node> rowQueue) {
        TaskToolEquipment toolEquipment = new TaskToolEquipment();
        while (!rowQueue.isEmpty()) {
            Node nextNode = rowQueue.peek();
            Node wholeParaNode = this.selectSingleNodeByXpath(nextNode, "ENTRY[@SPANNAME='WHOLE']/PARA");
            if (wholeParaNode == null) {
                break;
            } else {
                toolEquipment.getEinList().add(handleEin(wholeParaNode));
                rowQueue.remove();
            }
        }

        Node row = rowQueue.poll();

        handleRef(toolEquipment, row);
        handleQty(toolEquipment, row);
        handleDesignation(toolEquipment, row);
        this.setBasicInfo(row, toolEquipment);

        return toolEquipment;
    }

    /**
     * The EIN child, if present, supplies the identifier and its TYPE attribute. The whole
     * paragraph is still parsed with the shared ParagraphParser, so its description includes the
     * EIN text as well.
     */
    private TaskToolEin handleEin(Node paraNode) {
        TaskToolEin ein = new TaskToolEin();
        Node einNode = this.selectSingleNodeByXpath(paraNode, "EIN");
        if (einNode != null) {
            ein.setEin(new Ein(CommonNodeUtils.getAttributeIfNotNull(einNode, "TYPE"), CommonNodeUtils.trimIfNotNull(einNode.getText())));
        }

        Paragraph paragraph = NodeParserContext.getParser(ParagraphParser.class).get(paraNode);

        ein.setDescription(paragraph.getDescription());
        return ein;
    }

    /**
     * dom4j getText returns only the direct text of COL1's first PARA. When that is empty, the
     * reference comes from a TOOLNBR child and the tool is marked special with it. Direct text
     * marks a standard tool instead. If COL1 has no PARA, neither reference nor tool is set.
     */
    private void handleRef(TaskToolEquipment toolEquipment, Node row) {
        List<Node> ref = row.selectNodes("ENTRY[@COLNAME='COL1']/PARA");
        if (CollectionUtils.isNotEmpty(ref)) {
            Element element = (Element) ref.get(0);
            toolEquipment.setReference(CommonNodeUtils.trimIfNotNull(element.getText()));
            if (StringUtils.isEmpty(toolEquipment.getReference())) {
                Node toolNbrNode = element.selectSingleNode("TOOLNBR");
                if (toolNbrNode != null) {
                    toolEquipment.setReference(CommonNodeUtils.trimIfNotNull(toolNbrNode.getText()));
                }
                toolEquipment.setTool(ToolEquipment.special(toolEquipment.getReference()));
            } else {
               toolEquipment.setTool(ToolEquipment.standard());
            }
        }
    }

    /**
     * Quantity is kept as the trimmed text of COL2's first PARA, with no numeric parsing.
     */
    public void handleQty(TaskToolEquipment toolEquipment, Node row) {
        List<Node> qty = row.selectNodes("ENTRY[@COLNAME='COL2']/PARA");
        if (CollectionUtils.isNotEmpty(qty)) {
            toolEquipment.setQty(CommonNodeUtils.trimIfNotNull(qty.get(0).getText()));
        }
    }

    /**
     * The name comes from the direct text of COL3's first PARA, or from an STDNAME child when that
     * text is empty.
     */
    public void handleDesignation(TaskToolEquipment toolEquipment, Node row) {
        List<Node> designation = row.selectNodes("ENTRY[@COLNAME='COL3']/PARA");
        if (CollectionUtils.isNotEmpty(designation)) {
            Element element = (Element) designation.get(0);
            String name = CommonNodeUtils.trimIfNotNull(element.getText());

            if (StringUtils.isEmpty(name)) {
                Node stdNameNode = element.selectSingleNode("STDNAME");
                if (stdNameNode != null) {
                    name = CommonNodeUtils.trimIfNotNull(stdNameNode.getText());
                }
            }

            toolEquipment.setDesignation(Description.en(name));

            // 设置 Torque信息
            List<Node> torValues = element.selectNodes("TOR/TORVALUE");
            if (CollectionUtils.isNotEmpty(torValues)) {
                Torque torque = new Torque();
                for (Node torValue : torValues) {
                    String max = ((Element) torValue).attribute("MAX").getValue();
                    String min = ((Element) torValue).attribute("MIN").getValue();
                    String unit = ((Element) torValue).attribute("UNIT").getValue();
                    torque.addValue(new TorqueValue(min, max, unit));
                }

                toolEquipment.setTorque(torque);

                // Replaces the plain designation set above, so a tool with torque data shows its
                // torque value after the name.
                toolEquipment.setDesignation(Description.en(name + " " + torque.getValue()));
            }
        }
    }

}
