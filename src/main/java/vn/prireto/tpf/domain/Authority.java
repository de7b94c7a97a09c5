/*
 * Maps a named security role whose name is its primary key, referenced by the user-authority join
 * table.
 */
package vn.prireto.tpf.domain;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An authority (a security role) used by Spring Security.
 */
@Entity
@Table(name = "jhi_authority")
public class Authority {

    @Id
    private String name;

    public String getName() {
        return name;
    }
}
