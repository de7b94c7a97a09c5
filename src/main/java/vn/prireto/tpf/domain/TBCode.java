/*
 * Maps a code row that links to a crop, a set of detail rows and the users who created, modified
 * or deleted it.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A TBCode.
 */
@Entity
@Table(name = "tb_code")
public class TBCode {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String code;

    private Integer quantity;

    private Instant expiredDate;

    private String description;

    private String pathImage;

    /**
     * Stored as the constant's name, so renaming a constant breaks reading existing rows.
     */
    @Enumerated(EnumType.STRING)
    private TBCodeStatusEnum status;

    /**
     * tbCropId and tbCrop share the tb_crop_id column. The association is read-only, so the link
     * is written only through tbCropId.
     */
    @Column(name = "tb_crop_id")
    private Long tbCropId;

    @ManyToOne
    @JoinColumn(name = "tb_crop_id", insertable = false, updatable = false)
    private TBCrop tbCrop;

    private Long tbExampleStampId;

    /**
     * The TBCodeDetails.tbCode field owns this link, so adding to this set alone stores nothing.
     */
    @OneToMany(mappedBy = "tbCode")
    private Set<TBCodeDetails> tbCodeDetails = new HashSet<>();

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    @ManyToOne
    private TBDetailUser createdBy;

    @ManyToOne
    private TBDetailUser modifiedBy;

    @ManyToOne
    private TBDetailUser deletedBy;
}
