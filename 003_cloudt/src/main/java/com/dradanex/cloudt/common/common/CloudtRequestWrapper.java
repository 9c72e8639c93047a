/*
 * Wraps a servlet request so its body can be read more than once and extra headers can be added.
 * The body is read in full from the wrapped request on first need and kept in a byte array;
 * getInputStream, getReader and getBodyString all serve from that copy. Headers added through
 * addHeader sit in a multi-value map: single-value getters return an added value first and fall
 * back to the wrapped request, while the enumeration getters list added entries before the
 * original ones.
 */
package com.dradanex.cloudt.common.common;

import cn.hutool.core.collection.IteratorEnumeration;
import cn.hutool.core.util.ArrayUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;

/**
 * Cloudt服务下HttpServletRequest包装器
 **/
public class CloudtRequestWrapper extends HttpServletRequestWrapper {
    private static final Logger log = LoggerFactory.getLogger(CloudtRequestWrapper.class);
    /**
     * 存储额外的header信息
     */
    private final MultiValueMap<String, String> headers = new LinkedMultiValueMap<>(8);

    /**
     * 客户端body内容
     */
    private byte[] body;

    public CloudtRequestWrapper(HttpServletRequest request) {
        super(request);
    }

    /**
     * Appends rather than replaces, so repeated calls for one name build a list whose first entry
     * wins in getHeader.
     */
    public void addHeader(String name, String value) {
        headers.add(name, value);
    }

    public String getBodyString() {
        // Null is returned both when the body is empty and when reading it failed, since a failure
        // caches an empty array.
        if (ArrayUtil.isEmpty(getCachedBody())) {
            return null;
        }
        // Decodes with the platform default charset.
        return new String(getCachedBody());
    }

    @Override
    public long getDateHeader(String name) {
        String headerValue = headers.getFirst(name);
        if (StringUtils.hasText(headerValue)) {
            // The added value is read as epoch milliseconds; wrapping it in a Date and calling
            // getTime returns the same number. A non-numeric value throws NumberFormatException.
            return new Date(Long.parseLong(headerValue)).getTime();
        }
        return super.getDateHeader(name);
    }

    @Override
    public String getHeader(String name) {
        String headerValue = headers.getFirst(name);
        // An added entry that is blank is treated as missing, so the wrapped request's header is
        // returned instead.
        if (StringUtils.hasText(headerValue)) {
            return headerValue;
        }
        return super.getHeader(name);
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        List<String> values = headers.get(name);
        // Added values come first, followed by the wrapped request's values for the same name.
        if (!CollectionUtils.isEmpty(values)) {
            List<String> result = new ArrayList<>(values);
            Enumeration<String> enumeration = super.getHeaders(name);
            while (enumeration.hasMoreElements()) {
                result.add(enumeration.nextElement());
            }
            return new IteratorEnumeration<>(result.iterator());
        }
        return super.getHeaders(name);
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        if (!headers.isEmpty()) {
            // Names come from a list, so a name that was added and is also present on the wrapped
            // request appears twice.
            List<String> names = new ArrayList<>(headers.keySet());
            Enumeration<String> enumeration = super.getHeaderNames();
            while (enumeration.hasMoreElements()) {
                names.add(enumeration.nextElement());
            }
            return new IteratorEnumeration<>(names.iterator());
        }
        return super.getHeaderNames();
    }

    @Override
    public int getIntHeader(String name) {
        String headerValue = headers.getFirst(name);
        if (StringUtils.hasText(headerValue)) {
            // A non-numeric added value throws NumberFormatException instead of falling back.
            return Integer.parseInt(headerValue);
        }
        return super.getIntHeader(name);
    }

    @Override
    public ServletInputStream getInputStream() throws IOException {
        // Each call opens a fresh stream over the cached bytes, so the body can be consumed again
        // from the start.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(getCachedBody());
        return new ServletInputStream() {

            @Override
            public boolean isFinished() {
                return false;
            }

            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public void setReadListener(ReadListener readListener) {

            }

            @Override
            public int read() throws IOException {
                // ByteArrayInputStream returns -1 once the cached bytes are used up, which marks
                // end of stream.
                return inputStream.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() throws IOException {
        // Decodes with the platform default charset, like getBodyString.
        return new BufferedReader(new InputStreamReader(getInputStream()));
    }

    private byte[] getCachedBody() {
        // Loaded once; the empty array returned on failure is non-null, so a failed read is not
        // retried.
        if (this.body == null) {
            this.body = readBodyBytes(super.getRequest());
        }
        return this.body;
    }

    private byte[] readBodyBytes(ServletRequest request) {
        try {
            // readAllBytes drains the wrapped request's stream, so afterwards this cache is the
            // only copy of the body.
            return request.getInputStream().readAllBytes();
        } catch (Exception e) {
            log.error("read body exception：", e);
            return new byte[0];
        }
    }
}
