package com.lorlalio.platform;

import java.util.Map;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.task.Task;

/**
 * A two-step approval process of tenant 999999 in the program's engine: submitted by user 1002, approved
 * by 1001 (部门审批) and then by 1003 (财务审批).
 */
final class BpmProcess {

    private static final String XML = "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
            + " xmlns:activiti=\"http://activiti.org/bpmn\" targetNamespace=\"ejc\"><process id=\"KEY\" name=\"合同审批\">"
            + "<startEvent id=\"start\"/><sequenceFlow id=\"f1\" sourceRef=\"start\" targetRef=\"dept\"/>"
            + "<userTask id=\"dept\" name=\"部门审批\" activiti:assignee=\"1001\"/>"
            + "<sequenceFlow id=\"f2\" sourceRef=\"dept\" targetRef=\"finance\"/>"
            + "<userTask id=\"finance\" name=\"财务审批\" activiti:assignee=\"1003\"/>"
            + "<sequenceFlow id=\"f3\" sourceRef=\"finance\" targetRef=\"end\"/><endEvent id=\"end\"/></process></definitions>";

    final ProcessEngine engine;
    final String key = "approve" + System.nanoTime();

    BpmProcess(ProcessEngine engine) {
        this.engine = engine;
        deploy();
    }

    /** Deploys the next version of the process; answers its definition id. */
    String deploy() {
        String deployment = engine.getRepositoryService().createDeployment().tenantId("999999")
                .addString(key + ".bpmn20.xml", XML.replace("KEY", key)).deploy().getId();
        return engine.getRepositoryService().createProcessDefinitionQuery().deploymentId(deployment).singleResult().getId();
    }

    /** Starts the process for the bill; answers the process instance id. */
    String start(String billId) {
        engine.getIdentityService().setAuthenticatedUserId("1002");
        try {
            return engine.getRuntimeService().startProcessInstanceByKeyAndTenantId(key, billId,
                    Map.of("submitter", "1002"), "999999").getId();
        } finally {
            engine.getIdentityService().setAuthenticatedUserId(null);
        }
    }

    Task task(String instance) {
        return engine.getTaskService().createTaskQuery().processInstanceId(instance).singleResult();
    }

    /** Completes the task the process stands at; answers it. */
    Task complete(String instance) {
        Task task = task(instance);
        engine.getTaskService().complete(task.getId());
        return task;
    }
}
