/*
 * Runs a Querydsl query over a plain in-memory list, using the qlackBaseModel path, and checks
 * that a prefix predicate on id keeps only the matching entries, in their original order.
 */
package com.renriren.qlack.fuse.cm.mapper;

import static com.renriren.qlack.common.model.QQlackBaseModel.qlackBaseModel;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.querydsl.collections.CollQueryFactory;
import com.renriren.qlack.common.model.QlackBaseModel;
import com.renriren.qlack.fuse.cm.model.Node;

import java.util.List;

import org.junit.jupiter.api.Test;

class QlackBaseModelQueryTest {

  @Test
  void idPredicatePicksMatchingNodes() {
    // Nodes are typed as QlackBaseModel so the query over the base type accepts them.
    List<QlackBaseModel> nodes = List.of(node("a1"), node("b1"), node("a2"));

    List<QlackBaseModel> found = CollQueryFactory.from(qlackBaseModel, nodes)
        .where(qlackBaseModel.id.startsWith("a"))
        .fetch();

    // "a1" and "a2" start with "a" and "b1" does not, so the first and third entries remain.
    assertEquals(List.of(nodes.get(0), nodes.get(2)), found);
  }

  private static Node node(String id) {
    Node node = new Node();
    node.setId(id);
    return node;
  }
}
