/*
 * Runs each work-order endpoint against the adapter stub over RMI, through the real controllers
 * and Redis, using the per-test token from the base class. The tests cover list paging, order
 * details, attachments, the circulation record, submitting an action, the distribution tree, Feign
 * access to loginGetWorkOrder, and rejection of an unknown token.
 */
package com.dalritra.mobileApp.provider.workorder;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalritra.mobileApp.provider.workorder.api.WorkOrderServiceRPC;
import com.jayway.jsonpath.DocumentContext;

import feign.Feign;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.support.SpringDecoder;
import org.springframework.cloud.openfeign.support.SpringMvcContract;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** Each job over RMI (the TYPE of application.yml), through the controllers, Redis and the adapter stand-in. */
class WorkOrderAppTest extends AdapterTestBase {

    /**
     * Query string for the order shared by the details, annex and circulation tests.
     */
    private static final String ORDER = "baseId=7738557ea19e42dda06ad1d5b711ccbd&category=BOMC_CPT";

    /**
     * Port of the running app, used to build the Feign target URL.
     */
    @LocalServerPort
    int port;

    @Test
    void listCountsTheUsersPendingOrDoneOrdersFromThePage() {
        // Page 2 with page size 2 is expected to start at item 3 while the total still counts all
        // 3 pending orders.
        DocumentContext pending = get("/getWorkOrderList?isWait=1&pageNum=2&pageSize=2");
        assertEquals(3, pending.read("$.result.opDetail.baseInfo.baseCount.total", Integer.class));
        assertEquals(3, pending.read("$.result.opDetail.baseInfo.baseCount.start", Integer.class));
        // isWait=0 selects the done orders, of which the stub data holds one.
        assertEquals(1, get("/getWorkOrderList?isWait=0").read("$.result.opDetail.baseInfo.baseCount.total", Integer.class));
    }

    @Test
    void detailsGiveTheFieldsAndTheOpenActions() {
        // The taskId selects the task whose open actions are listed.
        DocumentContext details = get("/details?" + ORDER + "&taskId=bb4b3537660b46ee8dfa501602ea954f");
        assertEquals("BOMC-CPT-20240301-0012", details.read("$.result.opDetail.recordInfo.baseSN"));
        assertEquals(asList("ACCEPT", "REJECT"), details.read("$.result.opDetail.baseInfo.actionOps.actionop[*].actionCode"));
    }

    @Test
    void downloadAnnexListsTheAttachmentsAndRefusesAnEmptyField() {
        assertEquals(asList("测速截图.png", "投诉录音.amr"),
                get("/downloadAnnex?" + ORDER).read("$.result.opDetail.baseInfo.attachs.attach[*].attachmentName"));
        // Without category, the service answers with the empty-field message for category instead
        // of a list.
        assertEquals("字段: category 为空", get("/downloadAnnex?baseId=7738557ea19e42dda06ad1d5b711ccbd").read("$.message"));
    }

    @Test
    void circulationRecordGivesTheSteps() {
        assertEquals(asList("建单", "派单"), get("/circulationRecord?" + ORDER).read("$.result.processInfos.processInfo[*].title"));
    }

    @Test
    void submitAppliesAnOpenActionAndRefusesAnotherOne() {
        // JSON tail shared by both submissions; each caller supplies the opening brace, actionCode
        // and actionText.
        String order = "\"baseId\":\"c0d2e4f6a8b04c1d9e3f5a7b9c1d3e5f\",\"category\":\"WF:EL_TTM_TTH\","
                + "\"taskId\":\"9d8c7b6a5f4e4d3c2b1a0f9e8d7c6b5a\",\"field\":{\"code\":\"acceptflag\",\"content\":\"1\"}}";
        // ACCEPT is an open action for this task, so the reply reports success as 1.
        assertEquals(1, submit("{\"actionCode\":\"ACCEPT\",\"actionText\":\"受理\"," + order).read("$.result.opDetail.baseInfo.success", Integer.class));
        // After the accept, the order's circulation record is expected to hold exactly that one
        // step.
        assertEquals(asList("受理"), get("/circulationRecord?baseId=c0d2e4f6a8b04c1d9e3f5a7b9c1d3e5f&category=WF:EL_TTM_TTH")
                .read("$.result.processInfos.processInfo[*].title"));
        // REPLY is refused for this task, and the service answers with its generic
        // submission-failure message rather than success.
        assertEquals("提交工单发生异常，请您稍后重试，或者联系管理员",
                submit("{\"actionCode\":\"REPLY\",\"actionText\":\"回单\"," + order).read("$.message"));
    }

    private DocumentContext submit(String recordInfo) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("recordInfo", recordInfo);
        return call(HttpMethod.POST, "/submitOrder", form);
    }

    @Test
    void distributeGivesTheTreeUnderTheParent() {
        // Both parameters travel in the query string, and the form is null.
        DocumentContext tree = call(HttpMethod.POST, "/distribute?parentID=111&selectObjs=wangqiang", null);
        assertEquals("传输班组", tree.read("$.result.tree.name"));
        assertEquals(asList("王强", "李娜"), tree.read("$.result.tree.children[*].name"));
    }

    @Test
    void loginGetWorkOrderGivesAFeignCallerTheTemplatesAndFailsOnIsLegal0() throws Exception {
        // Builds a Feign client from WorkOrderServiceRPC with the Spring MVC contract, so the
        // endpoint is reached through the same interface a remote caller uses.
        WorkOrderServiceRPC rpc = Feign.builder().contract(new SpringMvcContract())
                .decoder(new SpringDecoder(HttpMessageConverters::new)).target(WorkOrderServiceRPC.class, "http://localhost:" + port);
        // The template list is read at index 1, so the reply must hold at least two templates.
        assertEquals("故障工单", rpc.loginGetWorkOrder("alice", "G003").getResult().getOpDetail().getRecordInfo().getTemplate().get(1).get("name"));
        // Code G999 makes the adapter report isLegal as 0, which the service turns into the
        // template error message.
        assertEquals("获取工单模板异常", get("/loginGetWorkOrder?account=alice&code=G999").read("$.message"));
    }

    @Test
    void anUnknownTokenIsRefused() {
        // Deleting the key before the request leaves the token unknown; deleting it again in
        // logout is harmless.
        redisUtil.del(tokenKey);
        assertEquals("登录信息失效", get("/getWorkOrderList").read("$.message"));
    }
}
