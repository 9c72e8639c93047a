/*
 * Checks SafeEnum parsing and listing on real constant types, and that tenant and user DTOs and
 * BaseViewModel survive a Jackson round trip.
 */
package com.dradanex.cloudt.common.base.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.common.base.BaseViewModel;
import com.dradanex.cloudt.common.constant.Gender;
import com.dradanex.cloudt.common.constant.TenantIsolateStrategy;
import com.dradanex.cloudt.system.constant.TenantType;
import com.dradanex.cloudt.system.constant.UserSourceType;
import com.dradanex.cloudt.system.dto.SysTenantDTO;
import com.dradanex.cloudt.system.vo.SysUserDTO;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class SafeEnumTest {

    @Test
    void constantsAreParsedByValue() {
        // Codes match exactly: "wec" finds WECHAT, while "WEC" yields a new instance with that
        // code, which all() does not list.
        assertSame(UserSourceType.WECHAT, UserSourceType.valueOf("wec"));
        // Constants come back in declaration order.
        assertEquals(List.of(Gender.MALE, Gender.FEMALE, Gender.SECRET, Gender.OTHER), List.copyOf(Gender.all()));
        UserSourceType unknown = UserSourceType.valueOf("WEC");
        assertEquals("WEC", unknown.getCode());
        assertFalse(SafeEnum.all(UserSourceType.class).contains(unknown));
        assertNull(TenantType.valueOf(null));
    }

    @Test
    void dtosSurviveJson() throws Exception {
        // Registers the Jackson modules found on the classpath, and skips JSON properties with no
        // matching setter instead of failing the read.
        ObjectMapper mapper = new ObjectMapper().findAndRegisterModules()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        SysTenantDTO tenant = new SysTenantDTO();
        tenant.setId(7L);
        tenant.setType(TenantType.COMMON);
        tenant.setIsolationStrategy(TenantIsolateStrategy.FIELD);
        SysUserDTO user = new SysUserDTO().setId(1L).setTenantId(3L).setSysTenantVO(tenant).setLastName("Li").setFirstName("Ming");

        SysUserDTO back = mapper.readValue(mapper.writeValueAsString(user), SysUserDTO.class);
        // The tenant id read back is 7, the nested tenant's id, not the 3 set on the user.
        assertEquals(7L, back.getTenantId());
        // The type is compared through its code, so the check holds even if deserialisation yields
        // a new instance.
        assertSame(TenantType.COMMON, TenantType.valueOf(back.getSysTenantVO().getType().getCode()));

        BaseViewModel view = new BaseViewModel();
        view.setId(2131738622754938880L);
        // The Long id is written as a JSON string. The value is above 2^53, past which JavaScript
        // numbers lose precision.
        assertTrue(mapper.writeValueAsString(view).contains("\"id\":\"2131738622754938880\""));
    }
}
