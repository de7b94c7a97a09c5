/*
 * Maps an example stamp. It holds a name, an image, a description and the numbers size, width,
 * height, x and y, plus creation, modification and deletion times and the users behind them. The
 * getters expose only the fields that TBExampleStampDTO copies. The query service filters on
 * description, createdDate and deletedDate through the generated TBExampleStamp_ metamodel, not
 * through getters.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A TBExampleStamp.
 */
@Entity
@Table(name = "tb_example_stamp")
public class TBExampleStamp {

    /**
     * The database fills the id on insert, so it stays null on a new instance until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String exampleStampName;

    private String exampleStampImage;

    private String description;

    private Integer size;

    private Integer width;

    private Integer height;

    private Integer x;

    private Integer y;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    @ManyToOne
    private TBDetailUser createdBy;

    @ManyToOne
    private TBDetailUser modifiedBy;

    @ManyToOne
    private TBDetailUser deletedBy;

    public Long getId() {
        return id;
    }

    public String getExampleStampName() {
        return exampleStampName;
    }

    public String getExampleStampImage() {
        return exampleStampImage;
    }

    public String getDescription() {
        return description;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }
}
