// Plain stand-in for the Tangram layout engine, the host of the main module's views: the
// lifecycle that the engine calls on a cell's view (a: cell inited, b: bound, c: unbound).
package com.tmall.wireless.tangram.structure.view;

public interface ITangramViewLifeCycle {

    void a(c.j.a.a.k.a_2 cell);

    void b(c.j.a.a.k.a_2 cell);

    void c(c.j.a.a.k.a_2 cell);
}
