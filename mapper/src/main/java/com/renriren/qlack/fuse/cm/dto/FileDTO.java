/*
 * A node DTO that also carries a file's mimetype and size, with the node fields in its toString.
 */
package com.renriren.qlack.fuse.cm.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class FileDTO extends NodeDTO {

  private String mimetype;
  private Long size;
}
