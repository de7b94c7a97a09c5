/*
 * Exposes only a user's role id, copied once from the entity and never changed.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.User;

/**
 * A DTO representing a user.
 */
public class UserDTO {

    private Long roleId;

    public UserDTO(User user) {
        this.roleId = user.getRoleId();
    }

    public Long getRoleId() {
        return roleId;
    }
}
