package com.renriren.qlack.fuse.cm.enums;

/**
 * How far down a folder's children are mapped: LAZY stops at the direct children, EAGER maps the
 * whole tree below.
 */
public enum RelativesType {
  LAZY,
  EAGER
}
