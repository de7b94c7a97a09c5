/*
 * Carries a stamp's name, image, description, size, width, height, x, y and creation time out of
 * the service layer. The constructor copies these ten fields once and there is no setter, so a DTO
 * never changes after it is built. Modification and deletion times and the audit users are not
 * carried.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;

import vn.prireto.tpf.domain.TBExampleStamp;

/**
 * A DTO for the {@link TBExampleStamp} entity.
 */
public class TBExampleStampDTO {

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

    /**
     * Serves as the TBExampleStampDTO::new mapper in the query service. A null stamp throws
     * NullPointerException, while null fields such as a missing creation time are copied as null.
     */
    public TBExampleStampDTO(TBExampleStamp tbExampleStamp) {
        this.id = tbExampleStamp.getId();
        this.exampleStampName = tbExampleStamp.getExampleStampName();
        this.exampleStampImage = tbExampleStamp.getExampleStampImage();
        this.description = tbExampleStamp.getDescription();
        this.size = tbExampleStamp.getSize();
        this.width = tbExampleStamp.getWidth();
        this.height = tbExampleStamp.getHeight();
        this.x = tbExampleStamp.getX();
        this.y = tbExampleStamp.getY();
        this.createdDate = tbExampleStamp.getCreatedDate();
    }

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
