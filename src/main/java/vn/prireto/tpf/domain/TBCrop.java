/*
 * Maps a crop row holding only a database-generated id, referenced by TBCode through the
 * tb_crop_id column.
 */
package vn.prireto.tpf.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A TBCrop.
 */
@Entity
@Table(name = "tb_crop")
public class TBCrop {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
}
