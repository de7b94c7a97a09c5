/*
 * Holds one optional filter per queryable stamp field. A null filter places no condition, and
 * TBExampleStampQueryService ANDs together the filters that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

/**
 * Criteria class for the {@link vn.prireto.tpf.domain.TBExampleStamp} entity, bound from query
 * parameters such as {@code exampleStampName.contains=red}. It has no filter on size: the query
 * parameter {@code size} is the page size.
 */
public class TBExampleStampCriteria {

    /**
     * Matched against the id with operations such as id.equals=3.
     */
    private LongFilter id;

    /**
     * Supports text matches such as contains and equals; the resource test uses contains=red to
     * keep names holding "red".
     */
    private StringFilter exampleStampName;

    private StringFilter description;

    /**
     * Range filter: createdDate.specified=true keeps rows whose creation time is not null, and
     * greaterThan or lessThan bound it.
     */
    private InstantFilter createdDate;

    private InstantFilter deletedDate;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getExampleStampName() {
        return exampleStampName;
    }

    public void setExampleStampName(StringFilter exampleStampName) {
        this.exampleStampName = exampleStampName;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public InstantFilter getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(InstantFilter deletedDate) {
        this.deletedDate = deletedDate;
    }
}
