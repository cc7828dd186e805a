/*
 * Unit tests for the shared helpers: XML round trips through nested beans and lists, blank-field
 * checks, page arithmetic, DES with its decoding helpers, and the application entry point. The
 * nested Order, Step and Wrapper beans serve as XML mapping targets and as checked objects.
 */
package com.dalritra.mobileApp.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalritra.mobileApp.common.util.page.PageInfo;

import java.net.URLEncoder;
import java.util.List;

import lombok.Data;

import org.junit.jupiter.api.Test;

class UtilTest {

    @Data
    public static class Order {
        private String baseId;
        private String category;
        private List<Step> step;
    }

    @Data
    public static class Step {
        private String dealer;
    }

    /**
     * This nested Wrapper hides the response class of the same name inside the test, and its order
     * field receives the order root element.
     */
    @Data
    public static class Wrapper {
        private Order order;
    }

    @Test
    void xmlRoundTripKeepsNestedObjectsAndLists() {
        Wrapper wrapper = XmlJsonConvert.xmlToJavaObject(
                "<order><baseId>B1</baseId><category>WF</category><step><dealer>a</dealer></step><step><dealer>b</dealer></step></order>",
                Wrapper.class);
        assertEquals("B1", wrapper.getOrder().getBaseId());
        // Repeated step elements become a list in document order, so index 1 is the second step.
        assertEquals("b", wrapper.getOrder().getStep().get(1).getDealer());

        String xml = XmlJsonConvert.javaObjectToXML(wrapper);
        assertEquals(wrapper, XmlJsonConvert.xmlToJavaObject(xml, Wrapper.class));
        // The unclosed baseId makes the XML malformed, and the converter must report that as a
        // runtime exception.
        assertThrows(RuntimeException.class, () -> XmlJsonConvert.xmlToJavaObject("<order><baseId>B1</order>", Wrapper.class));
    }

    @Test
    void checkReportsBlankFieldsButNotExcludedOnes() {
        Order order = new Order();
        order.setBaseId("B1");
        order.setCategory(" ");
        RuntimeException e = assertThrows(RuntimeException.class, () -> Check.checkObjectFieldsIsNullForAll(order));
        // Blank counts as empty: the single space in category and the null step are both reported,
        // in field order.
        assertEquals("字段: category,step 为空", e.getMessage());

        // Neither call may throw: the blank fields are excluded, and only baseId, which has a
        // value, is selected.
        Check.excludeCheckObjectFieldsIsNull(order, "category", "step");
        Check.selectCheckObjectFieldsIsNull(order, "baseId");
        assertEquals("对象为空", assertThrows(RuntimeException.class, () -> Check.checkObjectFieldsIsNullForAll(null)).getMessage());
    }

    @Test
    void pageInfoOnExactAndInexactLastPage() {
        PageInfo exact = new PageInfo(5, 20);
        exact.setTotalRow(100);
        assertEquals(5, exact.getTotalPage());
        assertFalse(exact.isHasNextPage());
        assertTrue(exact.isHasPrePage());
        // Page 5 with 20 rows per page begins at (5 - 1) * 20 = 80. Since 100 rows fill exactly 5
        // pages, there is no next page.
        assertEquals(80, exact.getStart());

        PageInfo inexact = new PageInfo(5, 20);
        inexact.setTotalRow(101);
        // With one more row, 101 / 20 rounds up to 6 pages, so page 5 now has a next page.
        assertEquals(6, inexact.getTotalPage());
        assertTrue(inexact.isHasNextPage());
    }

    @Test
    void decodeUtilsReversesDesEncryption() throws Exception {
        String encrypted = DesUtil.desAlgorithm("13800138000", "encrypt");
        assertNotEquals("13800138000", encrypted);
        assertTrue(encrypted.matches("[A-Za-z0-9+/=]+"));
        assertEquals("13800138000", DecodeUtils.DESCdescryptAccountNumber(encrypted));
        // The phone variant takes the URL-encoded ciphertext, so it must undo the URL encoding
        // before decrypting.
        assertEquals("13800138000", DecodeUtils.DESCdescryptPhone(URLEncoder.encode(encrypted, "UTF-8")));
        assertEquals("用户名解密错误", assertThrows(RuntimeException.class, () -> DecodeUtils.DESCdescryptAccountNumber("not des")).getMessage());
    }

    @Test
    void appMainRuns() {
        App.main(new String[0]);
    }
}
