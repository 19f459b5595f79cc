/*
 * Querydsl query type that lets queries refer to QlackBaseModel entities and their string id
 * column; the shared static instance serves most queries, and the constructors build further
 * aliases.
 */
package com.renriren.qlack.common.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * A Querydsl query type for QlackBaseModel
 */
@SuppressWarnings("PMD")
public class QQlackBaseModel extends EntityPathBase<QlackBaseModel> {

    private static final long serialVersionUID = 62593283;

    /**
     * Default alias, bound to the query variable name "qlackBaseModel".
     */
    public static final QQlackBaseModel qlackBaseModel =
            new QQlackBaseModel("qlackBaseModel");

    public final StringPath id = createString("id");

    public QQlackBaseModel(String variable) {
        super(QlackBaseModel.class, PathMetadataFactory.forVariable(variable));
    }

    public QQlackBaseModel(Path<? extends QlackBaseModel> path) {
        // Takes the type from the given path, so a subtype path keeps its own entity class.
        super(path.getType(), path.getMetadata());
    }

    public QQlackBaseModel(PathMetadata metadata) {
        super(QlackBaseModel.class, metadata);
    }

}
