/*
 * Carries one system user's account, tenant, organisation and role data as a serializable object
 * built through Lombok's chained setters or builder. Its two hand-written getters derive values
 * from other fields instead of just returning what was stored.
 */
package com.dradanex.cloudt.system.vo;

import com.dradanex.cloudt.common.constant.Terminal;
import com.dradanex.cloudt.system.dto.SysOrgBasicDTO;
import com.dradanex.cloudt.system.dto.SysTenantDTO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 系统用户数据传输对象
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysUserDTO implements Serializable {

    private static final long serialVersionUID = -307368107814607072L;

    private Long id;

    private Long tenantId;

    private Long ouId;

    private String ouCode;

    private String ouName;

    private String username;

    private String password;

    private String lastName;

    private String firstName;

    private String mobile;

    private String email;

    private String wxOpenid;

    private String sourceType;

    private Boolean enabled;

    private Boolean needReset;

    private LocalDateTime expiredTime;

    /**
     * Builder.Default keeps these collections empty rather than null when the builder omits them,
     * but the shared empty instances are immutable, so replace them instead of adding to them.
     */
    @Builder.Default
    private Set<String> roleCodes = Collections.emptySet();

    @Builder.Default
    private Set<Long> roleIds = Collections.emptySet();

    private String avatarUrl;

    private String avatarCode;

    @Builder.Default
    private List<Terminal> terminals = Collections.emptyList();

    @Builder.Default
    private List<SysTenantDTO> sysTenantDTOList = Collections.emptyList();

    /**
     * When set, this tenant's id takes precedence over tenantId in getTenantId.
     */
    private SysTenantDTO sysTenantVO;

    private List<SysOrgBasicDTO> orgList;

    private SysOrgBasicDTO org;

    private SysOrgBasicDTO tenantOrg;
    private Long tenantOrgAdminId;

    /**
     * Lombok skips generating this getter because it is declared here, so a null tenant object
     * falls back to the stored tenantId.
     */
    public Long getTenantId() {
        if (sysTenantVO != null) {
            return sysTenantVO.getId();
        } else {
            return tenantId;
        }
    }

    /**
     * Joins last name then first name with no separator, skipping nulls: "Li" and "Wei" give
     * "LiWei", and both null give "".
     */
    public String getPrettyName() {
        StringBuilder name = new StringBuilder();
        if(getLastName() != null){
            name.append(getLastName());
        }
        if(getFirstName() != null){
            name.append(getFirstName());
        }
        return name.toString();
    }
}
