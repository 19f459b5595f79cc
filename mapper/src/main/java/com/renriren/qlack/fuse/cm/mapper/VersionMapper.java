/*
 * Declares the Spring-managed MapStruct mapper between Version and VersionDTO; with
 * unmappedTargetPolicy IGNORE, target properties that lack a source are left unset without a build
 * warning.
 */
package com.renriren.qlack.fuse.cm.mapper;

import com.renriren.qlack.fuse.cm.dto.VersionDTO;
import com.renriren.qlack.fuse.cm.model.Version;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface VersionMapper extends CMBaseMapper<Version, VersionDTO> {

}
