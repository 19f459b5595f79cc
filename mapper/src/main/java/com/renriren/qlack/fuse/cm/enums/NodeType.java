/*
 * Tells whether a node is a folder with children or a file.
 */
package com.renriren.qlack.fuse.cm.enums;

public enum NodeType {
  FILE,
  FOLDER
}
