package com.melnelor.api.number.remote.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the remote number-rule service: the rows of one kind, kept in memory by id in the
 * order they were first saved.
 */
class MemoryStore<T> {

    private static final ObjectMapper mapper = new ObjectMapper();

    private final Map<String, T> rows = new LinkedHashMap<>();

    private final Function<T, String> idGetter;

    private final BiConsumer<T, String> idSetter;

    MemoryStore(Function<T, String> idGetter, BiConsumer<T, String> idSetter) {
        this.idGetter = idGetter;
        this.idSetter = idSetter;
    }

    /**
     * A row without an id gets a new one; a row with a known id replaces the stored one.
     */
    synchronized T save(T row) {
        if (idGetter.apply(row) == null) {
            idSetter.accept(row, UUID.randomUUID().toString());
        }
        rows.put(idGetter.apply(row), row);
        return row;
    }

    synchronized T get(String id) {
        return rows.get(id);
    }

    /**
     * The rows found, in the order of the ids.
     */
    synchronized List<T> list(String[] ids) {
        List<T> result = new ArrayList<>();
        for (String id : ids) {
            if (rows.containsKey(id)) {
                result.add(rows.get(id));
            }
        }
        return result;
    }

    synchronized List<T> find(Predicate<T> predicate) {
        return rows.values().stream().filter(predicate).toList();
    }

    synchronized T findFirst(Predicate<T> predicate) {
        return find(predicate).stream().findFirst().orElse(null);
    }

    /**
     * The rows whose fields equal every condition of the filter; all rows for no conditions.
     */
    QueryResult<T> search(QueryFilter filter) {
        Map<String, Object> conditions = filter.getConditions() == null ? Map.of() : filter.getConditions();
        List<T> found = find(row -> {
            Map<?, ?> fields = mapper.convertValue(row, Map.class);
            return conditions.entrySet().stream().allMatch(c -> Objects.equals(fields.get(c.getKey()), c.getValue()));
        });
        QueryResult<T> result = new QueryResult<>();
        result.setRows(found);
        result.setTotal(found.size());
        return result;
    }

    /**
     * Removes the rows of the ids and returns how many there were.
     */
    synchronized int remove(String[] ids) {
        int removed = 0;
        for (String id : ids) {
            if (rows.remove(id) != null) {
                removed++;
            }
        }
        return removed;
    }
}
