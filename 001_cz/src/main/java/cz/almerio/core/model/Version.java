/*
 * Maps the public.version table. Its only columns, dbversion and build, together form the primary
 * key held in a VersionId, so each row is identified by its pair of values.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "version", schema = "public")
public class Version implements Serializable {

	private VersionId id;
	

	public Version() {
	}

	public Version(VersionId id) {
		this.id = id;
	}


	/**
	 * The overrides bind the two embedded properties to non-null columns named dbversion and
	 * build, the same names that VersionId declares.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "dbversion", column = @Column(name = "dbversion", nullable = false)),
		@AttributeOverride(name = "build", column = @Column(name = "build", nullable = false)) })
	public VersionId getId() {
		return this.id;
	}

	public void setId(VersionId id) {
		this.id = id;
	}

}
