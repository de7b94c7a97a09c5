/*
 * JPA static metamodel for TBExampleStamp: the persistence provider assigns these static
 * attributes at startup so Criteria queries can refer to stamp fields without string names. Every
 * attribute is singular. Scalar ones are String, Integer or Instant, and the created, modified and
 * deleted audit links point to TBDetailUser. Until the persistence unit is initialised the fields
 * are null.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBExampleStamp.class)
public abstract class TBExampleStamp_ {

    public static volatile SingularAttribute<TBExampleStamp, String> description;
    public static volatile SingularAttribute<TBExampleStamp, TBDetailUser> deletedBy;
    public static volatile SingularAttribute<TBExampleStamp, String> exampleStampName;
    public static volatile SingularAttribute<TBExampleStamp, Instant> createdDate;
    public static volatile SingularAttribute<TBExampleStamp, Integer> size;
    public static volatile SingularAttribute<TBExampleStamp, String> exampleStampImage;
    public static volatile SingularAttribute<TBExampleStamp, Instant> deletedDate;
    public static volatile SingularAttribute<TBExampleStamp, TBDetailUser> createdBy;
    public static volatile SingularAttribute<TBExampleStamp, Integer> width;
    /**
     * x, y, width, height and size are plain Integer attributes here, so predicates on them
     * compare numbers directly.
     */
    public static volatile SingularAttribute<TBExampleStamp, Integer> x;
    public static volatile SingularAttribute<TBExampleStamp, Instant> modifiedDate;
    public static volatile SingularAttribute<TBExampleStamp, Integer> y;
    public static volatile SingularAttribute<TBExampleStamp, TBDetailUser> modifiedBy;
    public static volatile SingularAttribute<TBExampleStamp, Long> id;
    public static volatile SingularAttribute<TBExampleStamp, Integer> height;

}
