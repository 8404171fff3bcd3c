/*
 * Runs one pipeline step that turns every extracted task XML file into a Task object and writes it
 * as JSON. prepare creates the json output folder under the context's dist directory. doProcess
 * then reads each file in xml/task with one SAXReader, fills a new Task through
 * AirBusTaskConverter and writes it to json/task. It depends on an earlier step having produced
 * xml/task, and it reports that it does not support async runs.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm;

import com.obvira.commons.document.amm.element.task.Task;
import com.obvira.commons.document.amm.util.TaskUtils;
import com.obvira.commons.document.parser.executor.core.ExecuteContext;
import com.obvira.commons.document.parser.executor.core.Executor;
import com.obvira.commons.document.parser.executor.core.ExecutorDescription;
import com.obvira.commons.document.parser.executor.sgml.constant.DirectoryConstants;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task.AirBusTaskConverter;

import java.io.File;
import java.nio.file.Paths;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("AirBusAmmTaskConvertExecutorFor320And330")
public class AirBusAmmTaskConvertExecutorFor320And330 extends Executor implements DirectoryConstants {

    private final static Logger log = LoggerFactory.getLogger(AirBusAmmTaskConvertExecutorFor320And330.class);

    /**
     * Runs before doProcess and only makes sure the json parent folder exists.
     */
    @Override
    protected void prepare(ExecuteContext executeContext) {
        File dir = Paths.get(executeContext.getDistDirectory(), "json").toFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The async and executorNum arguments are not used, so files are converted one after another
     * in the order returned by File.list.
     */
    @Override
    protected void doProcess(ExecuteContext executeContext, boolean async, int executorNum) throws Exception {
        File taskDirectory = Paths.get(executeContext.getDistDirectory(), "xml/task").toFile();
        // Fails with an IllegalArgumentException if the earlier extraction step has not produced
        // the task folder.
        Assert.isTrue(taskDirectory.exists(), "task目录不存在");

        File taskJsonDir = Paths.get(executeContext.getDistDirectory(), "json/task").toFile();
        if (!taskJsonDir.exists()) {
            taskJsonDir.mkdirs();
        }

        String[] taskNames = taskDirectory.list();

        SAXReader reader = new SAXReader();

        for (String taskName : taskNames) {
            log.debug("开始转换: {}", taskName);
            Document document = reader.read(new File(taskDirectory, taskName));

            Task task = new Task();
            // A new converter is built for each file, so no converter state carries from one task
            // to the next.
            new AirBusTaskConverter().convert(document, task);

            // The output name comes from the parsed task number, not the input file name, so two
            // inputs with the same task number write to the same JSON file and the later one
            // replaces the earlier.
            File outputFile = new File(taskJsonDir, String.format("%s.json", task.getTaskNumber()));
            TaskUtils.writeValue(outputFile, task);
        }
    }

    @Override
    public ExecutorDescription description() {
        return ExecutorDescription.builder().name("A330AMM-SGML-TASK xml转为对象").description("将TASK xml描述转为对象描述").group("A330").supportAsync(false).build();
    }
}
