/*
 * A node DTO that also holds a folder's mapped children, which may be folders or files.
 */
package com.renriren.qlack.fuse.cm.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class FolderDTO extends NodeDTO {

  private List<NodeDTO> children;
}
