/*
 * Checks the SPI instance strategies, the request wrapper that buffers the body and layers added
 * headers, and the application holder's instance name.
 */
package com.dradanex.cloudt.common.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.common.annotation.context.spi.InstanceStrategy.InstanceWrapper;
import com.dradanex.cloudt.common.annotation.context.spi.SpiService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class SupportTest {

    @Test
    void spiStrategiesChooseByOrderAndSource() {
        List<InstanceWrapper<String>> instances = List.of(new InstanceWrapper<>("b", false, 2, Set.of()),
                new InstanceWrapper<>("a", true, 1, null), new InstanceWrapper<>("c", true, 3, null));
        // The default strategy sorts by the order number, 1, 2, 3. The config-file strategy keeps
        // only wrappers whose flag is true, still sorted, and turns null into an empty list.
        assertEquals(List.of("a", "b", "c"), new SpiService.DefaultInstanceStrategy().choose(instances));
        assertEquals(List.of("a", "c"), new SpiService.ConfigFileInstanceStrategy().choose(instances));
        assertEquals(List.of(), new SpiService.ConfigFileInstanceStrategy().choose(null));
    }

    @Test
    void requestWrapperRereadsBodyAndPutsAddedHeadersFirst() throws IOException {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/x");
        request.setContent("{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        request.addHeader("X-Tenant-Id", "1");
        CloudtRequestWrapper wrapper = new CloudtRequestWrapper(request);
        wrapper.addHeader("X-Tenant-Id", "2");

        // The body is read three ways in turn and each read sees all of it, so it is buffered
        // rather than consumed.
        assertEquals("{\"a\":1}", new String(wrapper.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("{\"a\":1}", wrapper.getReader().readLine());
        assertEquals("{\"a\":1}", wrapper.getBodyString());
        // The header added on the wrapper wins over the request's own, and it comes first when all
        // values are listed.
        assertEquals("2", wrapper.getHeader("X-Tenant-Id"));
        assertEquals(List.of("2", "1"), Collections.list(wrapper.getHeaders("X-Tenant-Id")));
    }

    @Test
    void appHolderNamesTheInstanceByCodeIpAndStartMinute() {
        CloudtAppHolder.setAppCode("demo");
        // The blank code is ignored, so the instance name starts with "demo", then the server IP
        // and a twelve-digit start minute.
        CloudtAppHolder.setAppCode(" ");
        assertTrue(CloudtAppHolder.getServerInstance().matches("demo\\." + CloudtAppHolder.getServerIp().replace(".", "\\.") + "\\.\\d{12}"),
                CloudtAppHolder.getServerInstance());
    }
}
