/*
 * Builds a Page from a slice of a sorted list, keeping the full list size as the total.
 */
package vn.prireto.tpf.service.util;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.service.dto.TBExampleStampDTO;

/**
 * Cuts pages out of lists that are already sorted.
 */
@Component
public class PageableUtil {

    public Page<TBExampleStampDTO> changeTBExampleStampDTOToPageFromList(List<TBExampleStampDTO> list, Pageable pageable) {
        // The offset is capped at the list size before the cast, so it fits an int. With three
        // items, page 1 of size 2 has offset 2, start 2, end min(4,3)=3: one item, total 3. Page 5
        // gives start 3, end 3: an empty page.
        int start = (int) Math.min(pageable.getOffset(), list.size());
        int end = Math.min(start + pageable.getPageSize(), list.size());
        return new PageImpl<>(list.subList(start, end), pageable, list.size());
    }
}
