/*
 * Runs read-only SQL against the local "library" table and its variation lookup tables, and
 * returns rows as LibraryCursor objects or as count maps. Each Query constant is a template: its
 * column names are filled in once by PhraseLite, and its %…% tokens are expanded at call time into
 * groups of bind placeholders, with the bind values merged in the same order. Search methods
 * normalize the input, escape LIKE wildcards with '^', and build one LIKE predicate per word.
 * Every read uses the helper set by onRegistered, so registration must happen first. The
 * measurementUnitsEnabled flag decides whether supporting queries also join in each row's
 * measurement unit blob.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.utils.Function;
import com.squareup.shared.catalog.utils.LanguageUtils;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A synthetic table reader for {@link LibraryTable}.
 */
public class LibraryTableReader implements SyntheticTableReader {

  public enum Query implements HasQuery {
    /**
     * Counts named items of the enabled item types for each category_id, giving one row per
     * category. Items whose name is NULL are not counted, and categories with no matching items
     * produce no row at all. %item_types% is expanded by Queries.rawQueryWithItemTypes.
     */
    COUNT_ITEMS_FOR_ALL_NON_EMPTY_CATEGORIES(PhraseLite.from("SELECT {category_id}, count(*) "
        + "FROM {table} "
        + "WHERE {name} IS NOT NULL "
        + "AND {object_type} = '{item}' "
        + "AND {item_type} IN (%item_types%) "
        + "GROUP BY {category_id}")
        .put("table", "library")
        .put("category_id", "category_id")
        .put("name", "name")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .format().toString()),

    /**
     * Counts rows per collation section. Non-item objects are matched through %object_types%, and
     * items are matched only through the enabled %item_types%. rawQueryWithObjectTypesAndItemTypes
     * fills both tokens, object types first, which is also the order the tokens appear in the
     * WHERE clause. The ORDER BY makes the caller's LinkedHashMap iterate in ascending section
     * order.
     */
    COUNT_OBJECTS_FOR_COLLATION_SECTION_INDEX(PhraseLite.from("SELECT {collation_section_index}, count(*) "
        + "FROM {table} "
        + "WHERE {object_type} IN (%object_types%) "
        + "OR (   "
        + "{object_type} = '{item}' "
        + "AND    {item_type} IN (%item_types%)    )"
        + "GROUP BY {collation_section_index} "
        + "ORDER BY {collation_section_index}")
        .put("collation_section_index", "collation_section_index")
        .put("table", "library")
        .put("object_type", "object_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .format().toString()),

    /**
     * Same per-section count, limited to items in one category. The single ? takes the category id
     * passed as the extra argument to rawQueryWithItemTypes. Rows with NULL search_words are
     * skipped, so the counts agree with FIND_ITEMS_FOR_CATEGORY, which uses the same filters.
     */
    COUNT_ITEMS_IN_CATEGORY_FOR_COLLATION_SECTION_INDEX(PhraseLite.from("SELECT {collation_section_index}, count(*) "
        + "FROM {table} "
        + "WHERE {category_id} = ? "
        + "AND {search_words} IS NOT NULL "
        + "AND {object_type} = '{item}' "
        + "AND {item_type} IN (%item_types%) "
        + "GROUP BY {collation_section_index} "
        + "ORDER BY {collation_section_index}")
        .put("collation_section_index", "collation_section_index")
        .put("table", "library")
        .put("category_id", "category_id")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .format().toString()),

    /**
     * Counts discounts and enabled-type items that match a SKU prefix or every search word, per
     * collation section. The LEFT OUTER JOIN yields one row per variation of an item, so
     * count(DISTINCT object_id) is needed. Without it, an item with three matching SKUs would be
     * counted three times. The first ? is the escaped SKU prefix with '%' appended.
     */
    COUNT_ITEMS_AND_DISCOUNTS_FOR_SEARCH_TERM_FOR_COLLATION_SECTION_INDEX(PhraseLite.from(
        "SELECT {collation_section_index}, count(DISTINCT object_id) "
            + "FROM {table} "
            + "LEFT OUTER JOIN {sku_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE      "
            + "({sku} LIKE ? ESCAPE '^' COLLATE NOCASE "
            + "OR ((%word_predicates%)))      "
            + "AND ({object_type} = {discount}"
            + "            OR ({object_type} = '{item}' AND {item_type} IN (%item_types%))) "
            + "GROUP BY {collation_section_index} "
            + "ORDER BY {collation_section_index}")
        .put("collation_section_index", "collation_section_index")
        .put("table", "library")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("object_type", "object_type")
        .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.DISCOUNT))
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .format().toString()),

    /**
     * Lists one category's items of the enabled types, in the same order and under the same
     * filters as the per-section counts. This lets section counts line up with cursor positions.
     * The subject passed in decides whether the unit blob column is selected.
     */
    FIND_ITEMS_FOR_CATEGORY(subject -> PhraseLite.from(subject
        + "WHERE {category_id} = ? "
        + "AND {search_words} IS NOT NULL "
        + "AND {object_type} = '{item}' "
        + "AND {item_type} IN (%item_types%) "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("category_id", "category_id")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Returns discounts, enabled-type items and categories in one cursor. Rows are sorted by the
     * stored object_type value first and then case-insensitively by search_words.
     * readAllUsedCategoriesAndEmpty uses it only to test whether the library holds anything.
     */
    READ_ALL_CATEGORY_DISCOUNT_ITEM_ORDER_BY_TYPE(subject -> PhraseLite.from(subject
        + "WHERE {search_words} IS NOT NULL "
        + "AND ({object_type} = '{discount}' "
        + "OR ({object_type} = '{item}' AND {item_type} IN (%item_types%)) "
        + "OR {object_type} = '{category}') "
        + "ORDER BY {object_type}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.DISCOUNT))
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM_CATEGORY))
        .put("item_type", "item_type")
        .format().toString()),

    /**
     * Built with the String constructor, so it always uses READ_ALL_SUBJECT and never selects the
     * unit blob, whatever flag is passed to getQuery.
     */
    READ_ALL_CATEGORIES(PhraseLite.from(READ_ALL_SUBJECT
        + "WHERE {search_words} IS NOT NULL "
        + "AND {object_type} = '{category}' "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM_CATEGORY))
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Inner-joins categories to the category ids of named items of the enabled types. A category
     * with three such items would appear three times, so GROUP BY on the category id collapses it
     * to one row. Categories with no matching items drop out of the join. The FROM clause is
     * written out here, so no unit join is possible.
     */
    READ_ALL_NONEMPTY_CATEGORIES(PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
        + "FROM (SELECT * FROM {table} WHERE {object_type} = '{category}') "
        + "JOIN (SELECT {category_id} as itemCategoryId "
        + "      FROM {table} "
        + "      WHERE {object_type} = '{item}' AND {name} IS NOT NULL "
        + "      AND {item_type} IN (%item_types%)) ON {id} = itemCategoryId GROUP BY {id} "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM_CATEGORY))
        .put("category_id", "category_id")
        .put("id", "object_id")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .put("name", "name")
        .put("object_type", "object_type")
        .put("collation_section_index", "collation_section_index")
        .put("search_words", "search_words")
        .put("table", "library")
        .format().toString()),

    /**
     * Discounts with non-NULL search_words, ordered by collation section and then by name
     * case-insensitively. Fixed subject, so no unit join.
     */
    READ_ALL_DISCOUNTS(PhraseLite.from(READ_ALL_SUBJECT
        + "WHERE {search_words} IS NOT NULL "
        + "AND {object_type} = '{discount}' "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.DISCOUNT))
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Items whose item_type is in the expanded %item_types% list. readItemsWithTypes,
     * readAllServices and readAllGiftCards all go through this query.
     */
    READ_ALL_ITEMS_WITH_TYPES(subject -> PhraseLite.from(subject
        + "WHERE {search_words} IS NOT NULL "
        + "AND {object_type} = '{item}' "
        + "AND {item_type} IN (%item_types%) "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Pickup items are selected by the available_for_pickup flag alone. There is no item type
     * filter here, so this query has no %item_types% token to expand.
     */
    READ_ALL_ITEMS_AVAILABLE_FOR_PICKUP(subject -> PhraseLite.from(subject
        + "WHERE {search_words} IS NOT NULL "
        + "AND {object_type} = '{item}' "
        + "AND {available_for_pickup} = 1 "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("available_for_pickup", "available_for_pickup")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Modifier lists are filtered on name rather than search_words, and sorted by ordinal before
     * name. That keeps the stored ordinal order instead of collation sections.
     */
    READ_ALL_MODIFIER_LISTS(PhraseLite.from(READ_ALL_SUBJECT
        + "WHERE {name} IS NOT NULL "
        + "AND {object_type} = '{item_modifier_list}' "
        + "ORDER BY {ordinal}, {search_words} COLLATE NOCASE ASC")
        .put("name", "name")
        .put("ordinal", "ordinal")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("item_modifier_list",
            LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM_MODIFIER_LIST))
        .format().toString()),

    /**
     * Ticket groups are sorted by search_words only. Collation section plays no part in their
     * order.
     */
    READ_ALL_TICKET_GROUPS(PhraseLite.from(READ_ALL_SUBJECT
        + "WHERE {name} IS NOT NULL "
        + "AND {object_type} = '{ticket_group}' "
        + "ORDER BY {search_words} COLLATE NOCASE ASC")
        .put("name", "name")
        .put("object_type", "object_type")
        .put("ticket_group", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.TICKET_GROUP))
        .put("search_words", "search_words")
        .format().toString()),

    /**
     * Unlike the other queries, {item} here is not wrapped in quotes. The two IN lists are filled
     * by rawQueryWithObjectTypesAndItemTypes, with object types bound before item types.
     */
    READ_OBJECTS_WITH_TYPES(subject -> PhraseLite.from(subject
        + "WHERE {object_type} IN (%object_types%) "
        + "OR (   {object_type} = {item} "
        + "AND    {item_type} IN (%item_types%)    )"
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("object_type", "object_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .put("search_words", "search_words")
        .format().toString()),

    /**
     * The two object_type ? take the item and discount type values, and the next ? takes the
     * escaped SKU prefix. A row matches if its SKU starts with the prefix, all name words match,
     * or all variation-name words match. Rows with a NULL item_type pass the type filter whatever
     * types are enabled. GROUP BY object_id removes the duplicate rows created by joining
     * variations.
     */
    WORD_PREFIX_SEARCH_BY_NAME_AND_VARIATION_NAME_FOR_ITEMS_OR_DISCOUNTS(subject -> PhraseLite.from(
        subject
            + "LEFT OUTER JOIN {sku_and_name_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE ({object_type} = ? OR {object_type} = ?) "
            + "AND (      "
            + "{sku} LIKE ? ESCAPE '^' COLLATE NOCASE      "
            + "OR ((%word_predicates%))      "
            + "OR ((%variation_word_predicates%)) "
            + ") "
            + "AND (      "
            + "{item_type} IS NULL    "
            + "OR      ({item_type} IN (%item_types%))) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
        .put("search_words", "search_words")
        .put("sku_and_name_table", "variation_sku_name")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Same as the variation-name search, but joined to variation_lookup, with no
     * %variation_word_predicates% token. Bind order is the two object types, then the SKU prefix,
     * then one value per search word, then the item types.
     */
    WORD_PREFIX_SEARCH_BY_NAME_FOR_ITEMS_OR_DISCOUNTS(subject -> PhraseLite.from(
        subject
            + "LEFT OUTER JOIN {sku_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE ({object_type} = ? OR {object_type} = ?) "
            + "AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE OR ((%word_predicates%))) "
            + "AND (     "
            + "{item_type} IS NULL    "
            + "OR      ({item_type} IN (%item_types%))) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
        .put("search_words", "search_words")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Item-only variant. The single object_type ? is the item type value, and no NULL item_type
     * branch exists, so only the enabled item types can match.
     */
    WORD_PREFIX_SEARCH_BY_NAME_AND_VARIATION_NAME_WITH_ITEM_TYPE(subject -> PhraseLite.from(
        subject
            + "LEFT OUTER JOIN {sku_and_name_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE      "
            + "{object_type} = ?      "
            + "AND (          "
            + "{sku} LIKE ? ESCAPE '^' COLLATE NOCASE          "
            + "OR ((%word_predicates%))          "
            + "OR ((%variation_word_predicates%))      "
            + ")      "
            + "AND {item_type} IN (%item_types%) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
        .put("search_words", "search_words")
        .put("sku_and_name_table", "variation_sku_name")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Item-only search on SKU prefix or name words, without variation names. Its bind values come
     * from wordPrefixSearchByNameAndTypes.
     */
    WORD_PREFIX_SEARCH_BY_NAME_WITH_ITEM_TYPE(subject -> PhraseLite.from(
        subject
            + "LEFT OUTER JOIN {sku_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE      "
            + "{object_type} = ?      "
            + "AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE OR ((%word_predicates%)))      "
            + "AND {item_type} IN (%item_types%) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
        .put("search_words", "search_words")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Used for non-item object types. It has no SKU join, no item type list and no variation
     * predicates, so its only bind values are the object type and one pattern per search word.
     */
    WORD_PREFIX_SEARCH_BY_NAME_WITH_OBJECT_TYPE(subject -> PhraseLite.from(
        subject
            + "WHERE {object_type} = ? "
            + "AND (%word_predicates%) "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
        .put("search_words", "search_words")
        .put("object_type", "object_type")
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * The first ? is the category id, the second is the SKU prefix, and the word patterns follow.
     * Only items of the enabled types are returned.
     */
    WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_IN_CATEGORY(subject -> PhraseLite.from(
        subject
            + "LEFT OUTER JOIN {sku_table} "
            + "ON {library_item_id} = {item_id} "
            + "WHERE      "
            + "{category_id} = ?      "
            + "AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE OR ((%word_predicates%)))      "
            + "AND {object_type} = '{item}'      "
            + "AND {item_type} IN (%item_types%) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("search_words", "search_words")
        .put("category_id", "category_id")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
        .put("collation_section_index", "collation_section_index")
        .format().toString()),

    /**
     * Category search that also matches variation names, joined to variation_sku_name. GROUP BY
     * object_id keeps one row per item even when several of its variations match.
     */
    WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_AND_VARIATION_NAME_IN_CATEGORY(
        subject -> PhraseLite.from(
            subject
                + "LEFT OUTER JOIN {sku_and_name_table} "
                + "ON {library_item_id} = {item_id} "
                + "WHERE      "
                + "{category_id} = ?      "
                + "AND (         "
                + "{sku} LIKE ? ESCAPE '^' COLLATE NOCASE          "
                + "OR ((%word_predicates%))          "
                + "OR ((%variation_word_predicates%))      "
                + ")      "
                + "AND {object_type} = '{item}'      "
                + "AND {item_type} IN (%item_types%) "
                + "GROUP BY {library_item_id} "
                + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE")
            .put("sku_and_name_table", "variation_sku_name")
            .put("library_item_id", "object_id")
            .put("item_id", "item_id")
            .put("sku", "sku")
            .put("search_words", "search_words")
            .put("category_id", "category_id")
            .put("object_type", "object_type")
            .put("item_type", "item_type")
            .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM))
            .put("collation_section_index", "collation_section_index")
            .format().toString()
    ),
    ;

    /**
     * Maps the SELECT…FROM subject to the full statement. Any %…% tokens stay in the result for
     * the caller to replace.
     */
    private final Function<String, String> queryBuilder;

    /**
     * Used by constants whose statement starts with the subject, so the caller can switch between
     * the plain subject and the unit-joining one.
     */
    Query(Function<String, String> queryBuilder) {
      this.queryBuilder = queryBuilder;
    }

    /**
     * The lambda ignores its argument. For these constants, getQuery(true) and getQuery(false)
     * return identical text.
     */
    Query(String query) {
      this.queryBuilder = subject -> query;
    }

    @Override
    public String getQuery() {
      // Defaults to the subject without the measurement unit join.
      return getQuery(false);
    }

    /**
     * For example, READ_ALL_ITEMS_WITH_TYPES.getQuery(true) starts with the 20 library columns,
     * then connectv2_object_blob, then the LEFT OUTER JOIN to connectv2_objects, and then its
     * WHERE clause.
     */
    public String getQuery(boolean includesUnitLinks) {
      String subject = includesUnitLinks ? READ_ALL_SUBJECT_INCLUDE_UNIT : READ_ALL_SUBJECT;
      return this.queryBuilder.apply(subject);
    }
  }

  /**
   * Replaced through String.replace, never by PhraseLite, with an AND-joined list of LIKE
   * predicates over search_words.
   */
  private final static String WORD_PREDICATES = "%word_predicates%";

  /**
   * Replaced only when variation names are searched, with the same kind of predicates over
   * variation_search_words.
   */
  private final static String VARIATION_WORD_PREDICATES = "%variation_word_predicates%";

  /**
   * The sku-and-name table is in this list only when one was given to the constructor.
   * checkItemVariationSkuAndNameTable relies on this.
   */
  private final List<SyntheticTable> sourceTables;
  /**
   * Null until onRegistered runs. Every read method dereferences it.
   */
  private DatabaseHelper helper;

  /**
   * The position of each column in this list is its index in the result rows, starting with _id at
   * 0. Both subjects below start with this exact list.
   */
  private static final String READ_ALL_SUBJECT_SELECT_STATEMENT =
      PhraseLite.from("SELECT "
          + "{adapter_id}, {id}, "
          + "{object_type}, {item_type}, {name}, {image_id}, "
          + "{image_url}, {variation_count}, {price_amt}, "
          + "{price_cur}, {duration}, {discount_percentage}, "
          + "{discount_type}, {abbrev}, {color}, "
          + "{default_variation}, {search_words}, {category_id}, "
          + "{ordinal}, {naming_method} ")
      .put("adapter_id", "_id")
      .put("id", "object_id")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("name", "name")
      .put("image_id", "image_id")
      .put("image_url", "image_url")
      .put("variation_count", "variations")
      .put("price_amt", "price_amount")
      .put("price_cur", "price_currency")
      .put("duration", "duration")
      .put("discount_percentage", "discount_percentage")
      .put("discount_type", "discount_type")
      .put("abbrev", "abbreviation")
      .put("color", "color")
      .put("default_variation", "default_variation")
      .put("search_words", "search_words")
      .put("category_id", "category_id")
      .put("ordinal", "ordinal")
      .put("naming_method", "naming_method")
      .format().toString();

  /**
   * The plain subject, used whenever units are off or the constant has a fixed statement.
   */
  private static final String READ_ALL_SUBJECT
      = PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
      + "FROM {table} ")
      .put("table", "library")
      .format().toString();

  /**
   * Adds the unit blob as a 21st column, at index 20. The LEFT OUTER JOIN keeps rows with no
   * matching unit, whose blob is then NULL. The join column is qualified with the table name to
   * avoid ambiguity between the two tables.
   */
  private static final String READ_ALL_SUBJECT_INCLUDE_UNIT
      = PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
      + ", {measurement_unit_blob} "
      + "FROM {table} "
      + "LEFT OUTER JOIN {connect_objects_table} "
      + "ON {table}.{measurement_unit_token} = {connect_objects_table}.{measurement_unit_id} ")
      .put("table", "library")
      .put("measurement_unit_blob", "connectv2_object_blob")
      .put("connect_objects_table", "connectv2_objects")
      .put("measurement_unit_token", "measurement_unit_token")
      .put("measurement_unit_id", "connectv2_object_id")
      .format().toString();

  /**
   * Creates a new reader.
   */
  public LibraryTableReader(ItemVariationLookupTable itemVariationLookupTable,
      LibraryTable libraryTable, ItemVariationSkuAndNameTable itemVariationSkuAndNameTable) {
    // Leaving out a null entry means sourceTables never holds null. The variation-name searches
    // are then refused by checkItemVariationSkuAndNameTable.
    if (itemVariationSkuAndNameTable == null) {
      sourceTables = Arrays.asList(new SyntheticTable[]{itemVariationLookupTable, libraryTable});
    } else {
      sourceTables = Arrays.asList(new SyntheticTable[]{itemVariationLookupTable, libraryTable,
          itemVariationSkuAndNameTable});
    }
  }

  /**
   * Creates a new reader that also reads measurement units when they are enabled.
   */
  public LibraryTableReader(ItemVariationLookupTable itemVariationLookupTable,
      LibraryTable libraryTable, ItemVariationSkuAndNameTable itemVariationSkuAndNameTable,
      boolean measurementUnitsEnabled) {
    // Field initializers run inside the delegated constructor. The assignment below therefore
    // comes after the initializer to false and is kept.
    this(itemVariationLookupTable, libraryTable, itemVariationSkuAndNameTable);
    this.measurementUnitsEnabled = measurementUnitsEnabled;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onRegistered(DatabaseHelper helper) {
    // Stores the helper that each query later uses to get a readable database.
    this.helper = helper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<SyntheticTable> sourceTables() {
    // Returns the fixed-size list built in the constructor, not a copy.
    return sourceTables;
  }

  /**
   * Whether queries that support it also join in the measurement unit of each row.
   */
  boolean measurementUnitsEnabled = false;

  /**
   * Runs the combined category, discount and item query once to test whether the library is empty.
   * If it is empty, the empty cursor is wrapped and returned, saving the join query. Otherwise the
   * non-empty categories are read, and the probe cursor is closed in the finally block. If
   * getCount or the category query throws, the probe is still closed, because readAllEmpty is
   * still false.
   */
  public CategoriesAndEmpty readAllUsedCategoriesAndEmpty(List<Item.Type> itemTypesToInclude) {
    LibraryCursor readAllCursor = null;
    boolean readAllEmpty = false;
    try {
      readAllCursor = readAllCategoryDiscountItemOrderByType(itemTypesToInclude);
      readAllEmpty = (readAllCursor.getCount() == 0);

      LibraryCursor nonEmptyCategoryCursor;

      // When nothing exists, there are also no non-empty categories. The already-empty cursor
      // serves as the result, and ownership passes to the caller.
      if (readAllEmpty) {
        nonEmptyCategoryCursor = new LibraryCursor(readAllCursor, "");
      } else {
        nonEmptyCategoryCursor = readAllNonEmptyCategories(itemTypesToInclude);
      }

      return new CategoriesAndEmpty(nonEmptyCategoryCursor, readAllEmpty);
    } finally {
      // The nonEmptyCategoryCursor wraps readAllCursor when readAllCursor is empty, so
      // it shares the same underlying cursor and can't be closed.
      if (!(readAllCursor == null || readAllEmpty)) {
        readAllCursor.close();
      }
    }
  }

  /**
   * Reads all categories, discounts and items of the given types, ordered by object type.
   */
  public LibraryCursor readAllCategoryDiscountItemOrderByType(List<Item.Type> enabledItemTypes) {
    // Only queries read through getQuery(measurementUnitsEnabled) can include the unit column.
    // This is one of them.
    SQLDatabase database = helper.getReadableDatabase();

    return new LibraryCursor(Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_CATEGORY_DISCOUNT_ITEM_ORDER_BY_TYPE.getQuery(measurementUnitsEnabled),
        enabledItemTypes),  "");
  }

  // General code to read all objects of a generic type.
  public LibraryCursor readAllObjectsOfTypeFromLibraryTable(CatalogObjectType objectType,
      List<Item.Type> enabledItemTypes) {
    // Dispatches on the proto object type. enabledItemTypes matters only for ITEM, and
    // MENU_CATEGORY maps to the library's category rows. Any other type, for example TICKET_GROUP,
    // throws, even though readAllTicketGroups exists.
    switch (objectType.getProtoObjectType()) {
      case ITEM:
        return readItemsWithTypes(enabledItemTypes);
      case MENU_CATEGORY:
        return readAllCategories();
      case DISCOUNT:
        return readAllDiscounts();
      case ITEM_MODIFIER_LIST:
        return readAllModifierLists();
      default:
        throw new IllegalArgumentException("Object type " + objectType.toString()
            + " is not supported");
    }
  }

  /**
   * Reads all categories from the library table.
   */
  public LibraryCursor readAllCategories() {
    SQLDatabase database = helper.getReadableDatabase();

    // Passing null as bind arguments works here because READ_ALL_CATEGORIES has no ? placeholders.
    return new LibraryCursor(database.rawQuery(Query.READ_ALL_CATEGORIES.getQuery(), null), "");
  }

  public LibraryCursor readAllNonEmptyCategories(List<Item.Type> enabledItemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    // No unit join: this constant has a fixed statement, and getQuery() is used.
    return new LibraryCursor(Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_NONEMPTY_CATEGORIES.getQuery(), enabledItemTypes), "");
  }

  /**
   * Reads all discounts from the library table.
   */
  public LibraryCursor readAllDiscounts() {
    SQLDatabase database = helper.getReadableDatabase();

    return new LibraryCursor(database.rawQuery(Query.READ_ALL_DISCOUNTS.getQuery(), null), "");
  }

  /**
   * Retrieves the list of all appt services.
   */
  public LibraryCursor readAllServices() {
    // One-element type list. The IN clause expands to a single placeholder bound to the
    // APPOINTMENTS_SERVICE value.
    return readItemsWithTypes(Collections.singletonList(Item.Type.APPOINTMENTS_SERVICE));
  }

  /**
   * Reads all gift cards from the library table.
   */
  public LibraryCursor readAllGiftCards() {
    // Goes through the same path as readAllServices, with only the gift card type enabled.
    return readItemsWithTypes(Collections.singletonList(Item.Type.GIFT_CARD));
  }

  /**
   * Reads all items available for pickup from the library table.
   */
  public LibraryCursor readAllItemsAvailableForPickup() {
    SQLDatabase database = helper.getReadableDatabase();

    // The statement has no ? placeholders, so null bind arguments are enough.
    return new LibraryCursor(database.rawQuery(
        Query.READ_ALL_ITEMS_AVAILABLE_FOR_PICKUP.getQuery(measurementUnitsEnabled), null), "");
  }

  /**
   * Reads all items modifier lists from the library table.
   */
  public LibraryCursor readAllModifierLists() {
    SQLDatabase database = helper.getReadableDatabase();

    // Modifier lists never get the unit join.
    return new LibraryCursor(database.rawQuery(Query.READ_ALL_MODIFIER_LISTS.getQuery(), null), "");
  }

  /**
   * Reads all ticket groups from the library table.
   */
  public LibraryCursor readAllTicketGroups() {
    SQLDatabase database = helper.getReadableDatabase();
    // Ticket groups never get the unit join.
    return new LibraryCursor(database.rawQuery(Query.READ_ALL_TICKET_GROUPS.getQuery(), null), "");
  }

  /**
   * A cursor for reading the items of the given item types.
   */
  public LibraryCursor readItemsWithTypes(List<Item.Type> enabledItemTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    // %item_types% becomes one placeholder per enabled type, and those types are the only bind
    // values.
    return new LibraryCursor(Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_ITEMS_WITH_TYPES.getQuery(measurementUnitsEnabled), enabledItemTypes), "");
  }

  /**
   * A cursor for reading objects of the given object types, with items limited to the given
   * item types.
   */
  public LibraryCursor readObjectsWithTypes(
      Set<CatalogObjectType> objectTypes,
      Set<Item.Type> libraryTypes) {
    // An item query must carry at least one item type, because items are matched only through the
    // item-type IN list.
    if (objectTypes.contains(CatalogObjectType.ITEM)
        && (libraryTypes == null || libraryTypes.isEmpty())) {
      throw new IllegalArgumentException("No item types provided for ITEM query.");
    }

    SQLDatabase database = helper.getReadableDatabase();
    String rawQuery = Query.READ_OBJECTS_WITH_TYPES
        .getQuery(measurementUnitsEnabled);
    // libraryTypes must be non-null even when objectTypes lacks ITEM, because its size is read
    // directly.
    SQLCursor query = rawQueryWithObjectTypesAndItemTypes(database, rawQuery, objectTypes,
        libraryTypes);
    return new LibraryCursor(query, "");
  }

  /**
   * A map from nonempty category ID to the number of catalog items in that category.
   */
  public Map<String, Integer> countCatalogItemsForAllNonEmptyCategory(List<Item.Type> enabledTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    // Keys follow row order. A category with no matching items is absent from the map rather than
    // mapped to zero.
    Map<String, Integer> captureMap = new LinkedHashMap<String, Integer>();
    SQLCursor cursor = null;
    try {
      cursor = Queries.rawQueryWithItemTypes(database,
          Query.COUNT_ITEMS_FOR_ALL_NON_EMPTY_CATEGORIES.getQuery(), enabledTypes);
      while (cursor.moveToNext()) {
        // Column 0 is category_id and column 1 is the count. A second row with the same key would
        // replace the first, but GROUP BY yields one row per category.
        captureMap.put(cursor.getString(0), cursor.getInt(1));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return captureMap;
  }

  /**
   * Gets all of the catalog items for the given category. Additionally filtered by given enabled
   * item types.
   */
  public LibraryCursor findCatalogItemsForCategoryId(String categoryId,
      List<Item.Type> enabledItemTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    SQLCursor cursor = Queries.rawQueryWithItemTypes(database,
        Query.FIND_ITEMS_FOR_CATEGORY.getQuery(measurementUnitsEnabled), enabledItemTypes,
        categoryId);
    return new LibraryCursor(cursor, "");
  }

  /* Collation sections */

  /**
   * Gets counts of the objects of the given types per collation section.
   *
   * @return A map from collation section index to the number of objects in that section.
   */
  public Map<Integer, Integer> countCatalogObjectsForCollationSectionIndex(
      Set<CatalogObjectType> objectTypes,
      Set<Item.Type> libraryTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    // Sections with no rows are left out, and the ORDER BY makes the keys iterate in ascending
    // section order.
    Map<Integer, Integer> collationCounts = new LinkedHashMap<Integer, Integer>();
    SQLCursor cursor = null;
    try {
      // The raw cursor is wrapped in LibraryCursor, with an empty search term, purely to be
      // iterated here.
      cursor = new LibraryCursor(rawQueryWithObjectTypesAndItemTypes(database,
          Query.COUNT_OBJECTS_FOR_COLLATION_SECTION_INDEX.getQuery(), objectTypes,
          libraryTypes), "");
      while (cursor.moveToNext()) {
        int collationSection = cursor.getInt(0);
        int collationCount = cursor.getInt(1);
        collationCounts.put(collationSection, collationCount);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return collationCounts;
  }

  /**
   * Counts all of the catalog items that are in the given category per collation section.
   *
   * @param categoryId The id of the category whose library objects we should be counting
   * @param enabledLibraryTypes Which types of items to include
   */

  public Map<Integer, Integer> countCatalogItemsForCollationSectionIndexForCategoryId(
      String categoryId,
      List<Item.Type> enabledLibraryTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    // Same shape as the other count maps. Missing sections mean zero items in this category.
    Map<Integer, Integer> collationCounts = new LinkedHashMap<Integer, Integer>();
    SQLCursor cursor = null;
    try {
      // categoryId is passed as the extra bind value for the query's category_id ? placeholder.
      cursor = Queries.rawQueryWithItemTypes(
          database,
          Query.COUNT_ITEMS_IN_CATEGORY_FOR_COLLATION_SECTION_INDEX.getQuery(),
          enabledLibraryTypes,
          categoryId);
      while (cursor.moveToNext()) {
        int collationSection = cursor.getInt(0);
        int collationCount = cursor.getInt(1);
        collationCounts.put(collationSection, collationCount);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return collationCounts;
  }

  public Map<Integer, Integer> countCatalogItemsAndDiscountsForCollectionSectionIndex(
      String prefixForSkus,
      List<Item.Type> enabledLibraryTypes) {
    SQLDatabase database = helper.getReadableDatabase();

    // The normalized text feeds both the SKU prefix and the word predicates. The escaped prefix
    // gets a trailing '%'; for example, "AB_1" becomes "AB^_1%", so the '_' is matched literally.
    String normalizedSearchName = LanguageUtils.normalize(prefixForSkus);
    String adjustedSearchName = escapeString(normalizedSearchName) + '%';

    Map<Integer, Integer> collationCounts = new LinkedHashMap<Integer, Integer>();
    SQLCursor cursor = null;
    try {
      // false because this count query has no %variation_word_predicates% token. The only leading
      // bind value is the SKU prefix.
      cursor = rawWordPredicateQueryWithItemTypes(
          database,
          Query.COUNT_ITEMS_AND_DISCOUNTS_FOR_SEARCH_TERM_FOR_COLLATION_SECTION_INDEX.getQuery(),
          normalizedSearchName,
          false,
          enabledLibraryTypes,
          adjustedSearchName);
      while (cursor.moveToNext()) {
        int collationSection = cursor.getInt(0);
        int collationCount = cursor.getInt(1);
        collationCounts.put(collationSection, collationCount);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return collationCounts;
  }

  public LibraryCursor wordPrefixSearchForItemsOrDiscountsByName(String searchPrefix,
      List<Item.Type> enabledLibraryTypes, boolean includingVariationNames) {
    // Fails fast before any SQL runs if variation names are requested but no sku-and-name table
    // was given.
    checkItemVariationSkuAndNameTable(includingVariationNames);
    SQLDatabase database = helper.getReadableDatabase();

    String itemsQualifier = LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.ITEM);
    String discountsQualifier =
        LibraryCursor.objectTypeToOrderedLibraryType(CatalogObjectType.DISCOUNT);

    String normalizedSearchName = LanguageUtils.normalize(searchPrefix);
    String adjustedSearchName = escapeString(normalizedSearchName) + '%';

    // Bind order matches the SQL: item type value, discount type value, SKU prefix. The word
    // patterns and item type values are added after these.
    String[] params = new String[]{itemsQualifier, discountsQualifier, adjustedSearchName};

    Query query = includingVariationNames
        ? Query.WORD_PREFIX_SEARCH_BY_NAME_AND_VARIATION_NAME_FOR_ITEMS_OR_DISCOUNTS
        : Query.WORD_PREFIX_SEARCH_BY_NAME_FOR_ITEMS_OR_DISCOUNTS;

    SQLCursor cursor = rawWordPredicateQueryWithItemTypes(
        database,
        query.getQuery(measurementUnitsEnabled),
        normalizedSearchName,
        includingVariationNames,
        enabledLibraryTypes,
        params);
    // The cursor keeps the raw searchPrefix, not the normalized or escaped one.
    return new LibraryCursor(cursor, searchPrefix);
  }

  /**
   * Searches the catalog for objects of the given type where a component of the name matches a
   * given prefix. Items are also matched by SKU and limited to the enabled item types.
   *
   * @throws IllegalArgumentException if objectType is null
   */
  public LibraryCursor wordPrefixSearchByNameAndTypes(String searchPrefix,
      CatalogObjectType objectType,
      List<Item.Type> enabledLibraryTypes, boolean includingVariationNames) {
    // Null is rejected before anything else, including the variation table check.
    if (objectType == null) {
      throw new IllegalArgumentException(
          "Object type cannot be null. Use searchByName instead.");
    }
    checkItemVariationSkuAndNameTable(includingVariationNames);

    SQLDatabase database = helper.getReadableDatabase();

    String normalizedSearchName = LanguageUtils.normalize(searchPrefix);
    String adjustedSearchName = escapeString(normalizedSearchName) + '%';
    SQLCursor cursor;
    // Only items are matched by SKU and filtered by item type. Any other type goes to the
    // name-only query.
    if (objectType == CatalogObjectType.ITEM) {
      /*
       * Items are matched by SKU prefix or by name words, filtered by item type.
       */
      String itemsQualifier = LibraryCursor.objectTypeToOrderedLibraryType(objectType);
      Query query = includingVariationNames
          ? Query.WORD_PREFIX_SEARCH_BY_NAME_AND_VARIATION_NAME_WITH_ITEM_TYPE
          : Query.WORD_PREFIX_SEARCH_BY_NAME_WITH_ITEM_TYPE;
      cursor =
          rawWordPredicateQueryWithItemTypes(database,
              query.getQuery(measurementUnitsEnabled),
              normalizedSearchName,
              includingVariationNames,
              enabledLibraryTypes,
              itemsQualifier,
              adjustedSearchName);
    } else {
      /*
       * Other object types are matched by name words only.
       */
      String[] defaultParams = {LibraryCursor.objectTypeToOrderedLibraryType(objectType)};
      // The object type value comes first, then one "% word%" pattern per word, matching the order
      // of the ? placeholders in WORD_PREFIX_SEARCH_BY_NAME_WITH_OBJECT_TYPE.
      WordPrefixPredicate predicate = wordPrefixPredicateForSearchName(normalizedSearchName);
      String[] populatedParams = mergeParams(defaultParams, predicate.params.toArray(new String[0]));
      String rawQuery = Query.WORD_PREFIX_SEARCH_BY_NAME_WITH_OBJECT_TYPE
          .getQuery(measurementUnitsEnabled)
          .replace(WORD_PREDICATES, predicate.query);
      // The statement has no %item_types% token, so no item type values are bound.
      // includingVariationNames has no effect on this branch.
      cursor = database.rawQuery(rawQuery, populatedParams);
    }
    return new LibraryCursor(cursor, searchPrefix);
  }

  public LibraryCursor wordPrefixSearchForItemsInCategory(String categoryId, String
      prefixForSkus, List<Item.Type> enabledLibraryTypes, boolean includingVariationNames) {

    SQLDatabase database = helper.getReadableDatabase();

    // The same normalize, escape and append-'%' steps as the other searches produce the SKU prefix
    // pattern.
    String normalizedSearchName = LanguageUtils.normalize(prefixForSkus);
    String adjustedSearchName = escapeString(normalizedSearchName) + '%';

    Query query = includingVariationNames
        ? Query.WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_AND_VARIATION_NAME_IN_CATEGORY
        : Query.WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_IN_CATEGORY;
    // The category id and SKU prefix bind the first two ? placeholders, ahead of the word patterns
    // that rawWordPredicateQueryWithItemTypes appends.
    SQLCursor cursor = rawWordPredicateQueryWithItemTypes(database, query.getQuery
            (measurementUnitsEnabled), normalizedSearchName, includingVariationNames,
        enabledLibraryTypes,
        categoryId, adjustedSearchName);
    // As in the other searches, the cursor receives the unnormalized input.
    return new LibraryCursor(cursor, prefixForSkus);
  }

  private static SQLCursor rawQueryWithObjectTypesAndItemTypes(SQLDatabase db, String
      rawQuery, Set<CatalogObjectType> objectTypes, Set<Item.Type> libraryTypes) {
    // Items are matched through their item types, not through the object type list.
    Set<CatalogObjectType> nonItemObjectTypes = new LinkedHashSet<CatalogObjectType>(objectTypes);
    // A LinkedHashSet keeps one iteration order, so the placeholders and the bind values built
    // from the same set line up. Removing ITEM also leaves the caller's set untouched.
    nonItemObjectTypes.remove(CatalogObjectType.ITEM);

    // Each token becomes a group with as many placeholders as values. For example, {ITEM,
    // DISCOUNT} with {GIFT_CARD} gives one placeholder for DISCOUNT and one for GIFT_CARD.
    String subQuery = rawQuery
        .replace("%object_types%", Queries.groupPlaceholder(nonItemObjectTypes.size()))
        .replace("%item_types%", Queries.groupPlaceholder(libraryTypes.size()));

    // The array is sized exactly. Object type values fill the front and item type values follow,
    // matching the token order in both queries that use this method.
    String[] subParams = new String[nonItemObjectTypes.size() + libraryTypes.size()];
    int i = 0;
    for (CatalogObjectType objectType : nonItemObjectTypes) {
      subParams[i++] = LibraryCursor.objectTypeToOrderedLibraryType(objectType);
    }
    for (Item.Type libraryType : libraryTypes) {
      // Item types are bound as the decimal string of their proto value.
      subParams[i++] = Integer.toString(libraryType.getValue());
    }

    return db.rawQuery(subQuery, subParams);
  }

  /**
   * Expands the word predicates, optionally the variation-name predicates, and the item-type list
   * into rawQuery. Bind values are collected as the caller's params, then the name word patterns,
   * then the variation word patterns. The item type values are added by
   * Queries.buildParamsWithItemTypes.
   */
  private SQLCursor rawWordPredicateQueryWithItemTypes(SQLDatabase database, String rawQuery,
      String searchName,
      boolean includingVariationNames,
      List<Item.Type> enabledLibraryTypes,
      String... params) {
    // Parse query and provide bind arguments for each of the word predicates.
    WordPrefixPredicate predicate = wordPrefixPredicateForSearchName(searchName);

    // Only the first-level token is replaced here. Queries without the token are returned
    // unchanged by replace.
    String wordPredicatePopulatedQuery =
        rawQuery.replace(WORD_PREDICATES, predicate.query);

    String[] populatedParams = mergeParams(params, predicate.params.toArray
        (new String[0]));

    // The variation patterns are built from the same search name but aimed at
    // variation_search_words. Their values are appended after the name patterns, because
    // %variation_word_predicates% comes after %word_predicates% in every query that has it.
    if (includingVariationNames) {
      WordPrefixPredicate variationNamePredicate =
          wordPrefixPredicateForVariationName(searchName);
      wordPredicatePopulatedQuery =
          wordPredicatePopulatedQuery.replace(VARIATION_WORD_PREDICATES,
              variationNamePredicate.query);
      populatedParams = mergeParams(populatedParams,
          variationNamePredicate.params.toArray(new String[0]));
    }
    // The item type values are merged in before %item_types% is expanded, using the same list
    // size, so the placeholder count equals the number of enabled types.
    populatedParams = Queries.buildParamsWithItemTypes(enabledLibraryTypes, populatedParams);
    wordPredicatePopulatedQuery = wordPredicatePopulatedQuery.replace("%item_types%",
        Queries.groupPlaceholder(enabledLibraryTypes.size()));
    return database.rawQuery(wordPredicatePopulatedQuery, populatedParams);
  }

  private WordPrefixPredicate wordPrefixPredicateForSearchName(String normalizedSearchName) {
    // Word predicates over the library's search_words column.
    return wordPrefixPredicateForNormalizedString(normalizedSearchName, "search_words");
  }

  private WordPrefixPredicate wordPrefixPredicateForVariationName(String normalizedSearchName) {
    // Word predicates over the variation_search_words column of the sku-and-name table.
    return wordPrefixPredicateForNormalizedString(normalizedSearchName,
        "variation_search_words");
  }

  /**
   * Builds one "(column LIKE ? ESCAPE '^' )" per word, joined with AND, so every word must match.
   * For example, "red sh" gives two predicates with values "% red%" and "% sh%". Each pattern
   * requires the term to follow a space, so it matches the start of a space-preceded word, not the
   * middle of one.
   */
  private WordPrefixPredicate wordPrefixPredicateForNormalizedString(String normalizedSearchName,
      String columnName) {
    String name = StringUtils.removeSpecialCharacters(normalizedSearchName);
    List<String> searchNames = StringUtils.splitByWhiteSpace(name);
    // With no words left, a single empty term still produces one predicate, bound to "% %". The
    // query text therefore always contains a valid condition.
    if (searchNames.isEmpty()) {
      searchNames.add("");
    }

    StringBuilder sb = new StringBuilder();
    List<String> paramList = new ArrayList<String>();
    for (int i = 0; i < searchNames.size(); i++) {
      // Escaping happens after special characters are removed, so any '^', '_' or '%' left in a
      // word is matched literally.
      String term = escapeString(searchNames.get(i));
      if (i != 0) {
        sb.append(" AND ");
      }
      String predicate = PhraseLite.from("({column_name} LIKE ? ESCAPE '^' )")
          .put("column_name", columnName).format().toString();
      paramList.add("% " + term + "%");
      sb.append(predicate);
    }

    return new WordPrefixPredicate(sb.toString(), paramList);
  }

  /**
   * A no-op when variation names aren't requested. Otherwise it checks that a sku-and-name table
   * was supplied, because the variation queries join variation_sku_name.
   */
  private void checkItemVariationSkuAndNameTable(boolean includingVariationNames) {
    if (!includingVariationNames) {
      return;
    }
    boolean variationSkuAndNameTableFound = false;
    // Scans by type because sourceTables holds two or three entries, depending on the constructor
    // argument.
    for (SyntheticTable sourceTable : sourceTables) {
      if (sourceTable instanceof ItemVariationSkuAndNameTable) {
        variationSkuAndNameTableFound = true;
        break;
      }
    }
    if (!variationSkuAndNameTableFound) {
      throw new IllegalArgumentException(
          "ItemVariationSkuAndNameTable is required when includingVariationNames is true");
    }
  }

  /**
   * Holds an SQL fragment together with its bind values, one value per ? placeholder and in the
   * same order.
   */
  private static final class WordPrefixPredicate {
    private final String query;
    private final List<String> params;

    WordPrefixPredicate(String query,
        List<String> params) {
      this.query = query;
      this.params = params;
    }
  }

  /**
   * Prefixes each LIKE wildcard and the escape character itself with '^', the ESCAPE character
   * these queries declare. For example, "50%_a^b" becomes "50^%^_a^^b". Any other character is
   * copied unchanged.
   */
  private static String escapeString(String string) {
    StringBuilder esc = new StringBuilder();
    for (char c : string.toCharArray()) {
      if (c == '^') {
        esc.append("^^");
      } else if (c == '_') {
        esc.append("^_");
      } else if (c == '%') {
        esc.append("^%");
      } else {
        esc.append(c);
      }
    }
    return esc.toString();
  }

  /**
   * Returns a new array with all of a followed by all of b. For example, {"x", "y"} and {"% red%"}
   * give {"x", "y", "% red%"}. Neither input is modified.
   */
  private static String[] mergeParams(String[] a, String[] b) {
    String[] merged = new String[a.length + b.length];
    int i = 0;
    for (String value : a) {
      merged[i++] = value;
    }
    for (String value : b) {
      merged[i++] = value;
    }
    return merged;
  }
}
