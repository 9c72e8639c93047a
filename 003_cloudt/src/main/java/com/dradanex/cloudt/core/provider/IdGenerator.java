package com.dradanex.cloudt.core.provider;

import cn.hutool.core.util.IdUtil;

import java.io.Serializable;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * 实体ID生成器
 * <p>
 * Named by BaseModel's @GenericGenerator; gives each new entity a snowflake Long id (time-ordered,
 * unique across processes by the worker/data-center bits hutool derives from this host).
 */
public class IdGenerator implements IdentifierGenerator {

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        // Ignores the session and entity. Each call draws the next id from hutool's process-wide
        // snowflake instance.
        return IdUtil.getSnowflakeNextId();
    }
}
