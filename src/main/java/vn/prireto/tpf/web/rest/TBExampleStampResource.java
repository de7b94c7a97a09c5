/*
 * Serves read-only REST endpoints under /api that list stamp records matching query criteria, each
 * returned newest first by created date. Both handlers ask the query service for every match
 * unpaged, then sort the records in memory. The dropdown handler returns the whole sorted list,
 * while the paged handler cuts the requested page from that list and adds pagination headers.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.TBExampleStampQueryService;
import vn.prireto.tpf.service.dto.TBExampleStampCriteria;
import vn.prireto.tpf.service.dto.TBExampleStampDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

@RestController
@RequestMapping("/api")
public class TBExampleStampResource {

  private final Logger log = LoggerFactory.getLogger(TBExampleStampResource.class);

  private static final String ENTITY_NAME = "tBExampleStamp";

  /**
   * Runs the criteria queries; each handler calls it with Pageable.unpaged(), so every match is
   * loaded before sorting.
   */
  private final TBExampleStampQueryService tBExampleStampQueryService;

  private final UserRoleUtil userRoleUtil;

  private final PageableUtil pageableUtil;

  public TBExampleStampResource(
      TBExampleStampQueryService tBExampleStampQueryService,
      UserRoleUtil userRoleUtil,
      PageableUtil pageableUtil) {
    this.tBExampleStampQueryService = tBExampleStampQueryService;
    this.userRoleUtil = userRoleUtil;
    this.pageableUtil = pageableUtil;
  }

  @GetMapping("/tb-example-stamp/dropdown-list")
  @Timed
  public ResponseEntity<List<TBExampleStampDTO>> getAllTBExampleStampForDropdown(TBExampleStampCriteria criteria) {
    log.debug("REST request to get TBExampleStamp by criteria: {}", criteria);
    // Unpaged on purpose: a dropdown needs every matching record, not one page.
    final Page<TBExampleStampDTO> page = tBExampleStampQueryService.findByCriteria(criteria, Pageable.unpaged());
    // Nulls go first and the whole order is then reversed, so records without a created date land
    // last: dates [null, 2, 5] sort to [null, 2, 5] and reverse to [5, 2, null].
    List<TBExampleStampDTO> result =
            page.getContent().stream()
                    .sorted(
                            Comparator.comparing(
                                    TBExampleStampDTO::getCreatedDate,
                                    Comparator.nullsFirst(Comparator.naturalOrder()))
                                    .reversed())
                    .collect(Collectors.toList());
    return ResponseEntity.ok().headers(null).body(result);
  }

  @GetMapping("/tb-example-stamp")
  @Timed
  public ResponseEntity<List<TBExampleStampDTO>> getAllTBExampleStamps(TBExampleStampCriteria criteria, Pageable pageable) {
    log.debug("REST request to get TBExampleStamps by criteria: {}", criteria);
    // The caller's pageable is ignored here, so the created-date order applies to all matches
    // rather than only to one database page.
    final Page<TBExampleStampDTO> page = tBExampleStampQueryService.findByCriteria(criteria, Pageable.unpaged());
    List<TBExampleStampDTO> result =
            page.getContent().stream()
                    .sorted(
                            Comparator.comparing(
                                            TBExampleStampDTO::getCreatedDate,
                                            Comparator.nullsFirst(Comparator.naturalOrder()))
                                    .reversed())
                    .collect(Collectors.toList());
    // The caller's pageable is used only at this point, after sorting, to take the requested page
    // from the full sorted list.
    final Page<TBExampleStampDTO> pageResult = pageableUtil.changeTBExampleStampDTOToPageFromList(result, pageable);

    // Headers come from the in-memory page, so their totals count every match loaded above.
    HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(pageResult, "/api/tb-example-stamp");
    return ResponseEntity.ok().headers(headers).body(pageResult.getContent());
  }
}
