/*
 * Maps a user-detail row with a database-generated id, referenced by codes and example stamps as
 * creator, modifier and deleter.
 */
package vn.prireto.tpf.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A TBDetailUser.
 */
@Entity
@Table(name = "tb_detail_user")
public class TBDetailUser {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
}
