/*
 * Composite key for Version that holds two strings. Equals and hashCode are value based, so two
 * keys with the same dbversion and build stand for the same row.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class VersionId implements Serializable {

	private String dbversion;
	private String build;
	

	public VersionId() {
	}

	public VersionId(String dbversion, String build) {
		this.dbversion = dbversion;
		this.build = build;
	}


	@Column(name = "dbversion", nullable = false)
	public String getDbversion() {
		return this.dbversion;
	}

	public void setDbversion(String dbversion) {
		this.dbversion = dbversion;
	}

	@Column(name = "build", nullable = false)
	public String getBuild() {
		return this.build;
	}

	public void setBuild(String build) {
		this.build = build;
	}


	/**
	 * Compares both fields in a null-safe way: two nulls match, null against a value does not, and
	 * otherwise String.equals decides. The instanceof check also accepts any subclass instance.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VersionId))
			return false;
		VersionId castOther = (VersionId) other;

		return ((this.getDbversion() == castOther.getDbversion()) || (this
				.getDbversion() != null
				&& castOther.getDbversion() != null && this.getDbversion()
				.equals(castOther.getDbversion())))
				&& ((this.getBuild() == castOther.getBuild()) || (this
						.getBuild() != null
						&& castOther.getBuild() != null && this.getBuild()
						.equals(castOther.getBuild())));
	}
	

	/**
	 * Combines the fields as 37*(37*17+h(dbversion))+h(build), where a null field hashes to 0; for
	 * example, both null gives 37*629 = 23273. Equal keys always get equal hashes. The fields are
	 * mutable, so changing them while the key sits in a hash collection makes it unfindable.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getDbversion() == null ? 0 : this.getDbversion().hashCode());
		result = 37 * result
				+ (getBuild() == null ? 0 : this.getBuild().hashCode());
		return result;
	}

}
