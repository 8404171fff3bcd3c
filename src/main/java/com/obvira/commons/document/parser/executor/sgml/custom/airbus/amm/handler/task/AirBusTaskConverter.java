package com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task;

import com.obvira.commons.document.amm.element.task.Task;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task.pretopic.TaskToolEquipmentHandler;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Converts a TASK document into a Task: its number, then each matching handler.
 */
public class AirBusTaskConverter {

    private final List<AirBusTaskEntityConvertHandler> handlers = List.of(new TaskToolEquipmentHandler());

    /**
     * The task number is CHAPNBR-SECTNBR-SUBJNBR-FUNC-SEQ-CONFLTR followed directly by VARNBR
     * when present, e.g. 21-26-00-710-001-A01.
     */
    public void convert(Document document, Task task) {
        Element root = document.getRootElement();
        String varNbr = root.attributeValue("VARNBR");
        task.setTaskNumber(String.join("-", root.attributeValue("CHAPNBR"), root.attributeValue("SECTNBR"), root.attributeValue("SUBJNBR"),
                root.attributeValue("FUNC"), root.attributeValue("SEQ"), root.attributeValue("CONFLTR")) + (varNbr == null ? "" : varNbr));

        for (AirBusTaskEntityConvertHandler handler : handlers) {
            if (handler.match(document)) {
                handler.execute(document, task);
            }
        }
    }
}
