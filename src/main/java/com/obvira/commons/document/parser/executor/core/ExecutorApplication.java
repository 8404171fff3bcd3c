package com.obvira.commons.document.parser.executor.core;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The start: runs the executor bean named by the first argument on the dist folder named by the
 * second, or lists the registered executors.
 */
public class ExecutorApplication {

    public static void main(String[] args) throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.obvira.commons.document.parser")) {
            if (args.length < 2) {
                System.out.println("Usage: ExecutorApplication <executor name> <dist directory>");
                context.getBeansOfType(Executor.class).forEach((name, executor) -> {
                    ExecutorDescription description = executor.description();
                    System.out.printf("  %s: %s [%s] %s%n", name, description.getName(), description.getGroup(), description.getDescription());
                });
                return;
            }
            context.getBean(args[0], Executor.class).execute(new ExecuteContext(args[1]));
        }
    }
}
