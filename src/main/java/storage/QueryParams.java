/*
 * Holds the parts of a database query: the columns, a where clause, grouping, having, ordering and
 * a row limit. All are final and read through getters. The projection array is stored and returned
 * as the same reference, so later changes to it by the caller show through.
 */
package storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Query options where only projection goes through Intrinsics.checkNotNullParameter; the where clause, grouping, having and
 * ordering are not checked and may be null.
 */
public final class QueryParams {
  private final String[] projection;

  private final WhereClause whereClause;

  private final String groupBy;

  private final String having;

  private final String orderBy;

  /**
   * -1 is the value the masked constructor supplies when the limit bit is set.
   */
  private final int limit;

  public QueryParams(String[] projection, WhereClause whereClause, String groupBy, String having,
      String orderBy, int limit) {
    super();
    Intrinsics.checkNotNullParameter(projection, "projection");
        this.projection = projection;
    this.whereClause = whereClause;
    this.groupBy = groupBy;
    this.having = having;
    this.orderBy = orderBy;
    this.limit = limit;
  }

  public final String getGroupBy() {
    return groupBy;
  }

  public final String getHaving() {
    return having;
  }

  public final int getLimit() {
    return limit;
  }

  public final String getOrderBy() {
    return orderBy;
  }

  public final String[] getProjection() {
    return projection;
  }

  public final WhereClause getWhereClause() {
    return whereClause;
  }

  /* synthetic */ public QueryParams(String[]  projection, WhereClause whereClause, String groupBy,
      String having, String orderBy, int limit, int $mask,
      DefaultConstructorMarker $constructor_marker) {
    // Bits 0x4, 0x8, 0x10 and 0x20 replace groupBy, having and orderBy with null and limit with
    // -1. Projection and whereClause always pass through. For example, mask 0x30 nulls orderBy,
    // sets limit to -1 and keeps groupBy and having.
    this(projection, whereClause, (((($mask & 0x00000004) != 0)) ? ((String)null) : groupBy),
        (((($mask & 0x00000008) != 0)) ? ((String)null) : having),
        (((($mask & 0x00000010) != 0)) ? ((String)null) : orderBy),
        (((($mask & 0x00000020) != 0)) ? (-1) : limit));
  }
}
