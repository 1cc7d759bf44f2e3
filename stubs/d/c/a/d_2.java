package d.c.a;

import java.util.List;

/**
 * Stand-in for the permission helper that the code calls as d.c.a (no registry serves it): the
 * answer to a request.
 */
public interface d_2 {
    /** Some permissions were refused. */
    void a(List<String> permissions, boolean never);

    /** Permissions were granted; all tells whether every one asked for was. */
    void b(List<String> permissions, boolean all);
}
