/*
 * Turns request criteria into a JPA Specification and runs it as one paged repository query. Each
 * TBExampleStamp in the page is mapped to a TBExampleStampDTO, and the page's totals are kept.
 * Every method runs in a read-only transaction.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBExampleStamp;
import vn.prireto.tpf.domain.TBExampleStamp_;
import vn.prireto.tpf.repository.TBExampleStampRepository;
import vn.prireto.tpf.service.dto.TBExampleStampCriteria;
import vn.prireto.tpf.service.dto.TBExampleStampDTO;

/**
 * Service for executing complex queries for {@link TBExampleStamp} entities in the database.
 */
@Service
@Transactional(readOnly = true)
public class TBExampleStampQueryService extends QueryService<TBExampleStamp> {

    private final TBExampleStampRepository tbExampleStampRepository;

    public TBExampleStampQueryService(TBExampleStampRepository tbExampleStampRepository) {
        this.tbExampleStampRepository = tbExampleStampRepository;
    }

    public Page<TBExampleStampDTO> findByCriteria(TBExampleStampCriteria criteria, Pageable page) {
        // The repository query applies the page's sort and size; Page.map keeps the total element
        // count, which the pagination headers report.
        return tbExampleStampRepository.findAll(createSpecification(criteria), page).map(TBExampleStampDTO::new);
    }

    /**
     * A null criteria object throws NullPointerException at the first check.
     */
    private Specification<TBExampleStamp> createSpecification(TBExampleStampCriteria criteria) {
        // Specification.where(null) matches every row, so with no filter set the query returns
        // everything. Each filter that is present is ANDed on.
        Specification<TBExampleStamp> specification = Specification.where(null);
        if (criteria.getId() != null) {
            specification = specification.and(buildSpecification(criteria.getId(), TBExampleStamp_.id));
        }
        // For example, exampleStampName.contains=red with createdDate.specified=true gives "name
        // contains red AND createdDate is not null". In the resource test this keeps only "red
        // five".
        if (criteria.getExampleStampName() != null) {
            specification = specification.and(
                buildStringSpecification(criteria.getExampleStampName(), TBExampleStamp_.exampleStampName));
        }
        if (criteria.getDescription() != null) {
            specification = specification.and(
                buildStringSpecification(criteria.getDescription(), TBExampleStamp_.description));
        }
        if (criteria.getCreatedDate() != null) {
            specification = specification.and(
                buildRangeSpecification(criteria.getCreatedDate(), TBExampleStamp_.createdDate));
        }
        if (criteria.getDeletedDate() != null) {
            specification = specification.and(
                buildRangeSpecification(criteria.getDeletedDate(), TBExampleStamp_.deletedDate));
        }
        return specification;
    }
}
