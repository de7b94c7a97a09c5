/*
 * Spring Data repository for TBExampleStamp with a Long key, giving CRUD, paging and specification
 * queries, where the specifications can be built from the metamodel attributes.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBExampleStamp;

@Repository
public interface TBExampleStampRepository
    extends JpaRepository<TBExampleStamp, Long>, JpaSpecificationExecutor<TBExampleStamp> {
    /**
     * Redeclared without a body, so it keeps the inherited behaviour: an empty Optional when no
     * row has that id.
     */
    @Override
    Optional<TBExampleStamp> findById(Long id);
}
