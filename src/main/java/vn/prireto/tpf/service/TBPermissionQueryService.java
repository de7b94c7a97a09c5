package vn.prireto.tpf.service;

import org.springframework.stereotype.Service;

/**
 * Service for querying TBPermission entities.
 */
@Service
public class TBPermissionQueryService {
}
