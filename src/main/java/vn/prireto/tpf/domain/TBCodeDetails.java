/*
 * Maps a detail row belonging to one code; its tbCode field holds the foreign key that
 * TBCode.tbCodeDetails reads back.
 */
package vn.prireto.tpf.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A TBCodeDetails.
 */
@Entity
@Table(name = "tb_code_details")
public class TBCodeDetails {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    private TBCode tbCode;
}
