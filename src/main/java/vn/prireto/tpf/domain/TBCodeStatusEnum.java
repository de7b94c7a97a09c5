package vn.prireto.tpf.domain;

/**
 * The TBCodeStatusEnum enumeration.
 */
public enum TBCodeStatusEnum {
}
