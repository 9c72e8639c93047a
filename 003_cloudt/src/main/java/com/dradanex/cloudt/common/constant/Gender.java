package com.dradanex.cloudt.common.constant;

import com.dradanex.cloudt.common.base.common.SafeEnum;

import java.util.Set;

/**
 * @description 性别类型枚举
 */
public final class Gender extends SafeEnum<Gender> {

	/**
	 * Changing this breaks deserialization of Gender instances already serialized.
	 */
	private static final long serialVersionUID = -1661532117999454900L;

	/**
	 * 男
	 **/
	public static Gender MALE = new Gender("MALE", "男");

	/**
	 * 女
	 **/
	public static Gender FEMALE = new Gender("FEMALE","女");

	/**
	 * 保密
	 **/
	public static Gender SECRET = new Gender("SECRET","保密");

	/**
	 * 其他
	 **/
	public static Gender OTHER = new Gender("OTHER","其它");

	/**
	 * Public no-arg and name-only constructors serve SafeEnum lookup and deserialization; the
	 * described constants use the private constructor.
	 */
	public Gender() {
	}

	public Gender(String name) {
		super(name);
	}

	private Gender( String name, String description) {
		super( name, description);
	}

	public static Set<Gender> all() {
		return SafeEnum.all(Gender.class);
	}

	/**
	 * Delegates to SafeEnum.valueOf with the class token, which types the result as Gender.
	 */
	public static Gender valueOf(String name) {
		return SafeEnum.valueOf(Gender.class, name);
	}
}
