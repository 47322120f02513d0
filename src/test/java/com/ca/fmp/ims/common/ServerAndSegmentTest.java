/*
 * Checks the value rules of FileMasterServer, FileMasterSegment and DBDInfo: ordering, equality
 * and hashing, getAdapter and the segment child list.
 */
package com.ca.fmp.ims.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.testingtools.core.TTServer;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ServerAndSegmentTest
{
	/** Sorted by name ignoring case, then port; equal by UUID; adapts to its exact class only. */
	@Test
	void serversSortByNameThenPortAndAreEqualByUuid()
	{
		FileMasterServer prod = new FileMasterServer("prod", "localhost", "1024", "u1");
		FileMasterServer prodUpper = new FileMasterServer("PROD", "localhost", "2048", "u2");
		FileMasterServer test = new FileMasterServer("test", "localhost", "1000", "u1");
		// prod and PROD tie on name when case is ignored, so the ports 1024 and 2048 decide: -1
		// one way and 1 the other.
		assertEquals(-1, prod.compareTo(prodUpper));
		assertEquals(1, prodUpper.compareTo(prod));
		assertTrue(prod.compareTo(test) < 0);
		// A null argument sorts the receiver first instead of throwing.
		assertEquals(-1, prod.compareTo(null));
		// prod and test share uuid u1, so they are equal and hash alike despite different names
		// and ports; u2 makes PROD unequal.
		assertEquals(prod, test);
		assertTrue(new HashSet<>(List.of(prod)).contains(test));
		assertNotEquals(prod, prodUpper);
		assertSame(prod, prod.getAdapter(FileMasterServer.class));
		assertNull(prod.getAdapter(TTServer.class));
	}

	/** Children, equality by name, empty names only under the same parent; DBD info. */
	@Test
	void segmentsAreEqualByNameAndEmptyNamesByParent()
	{
		FileMasterSegment root = new FileMasterSegment("ROOT");
		FileMasterSegment child = new FileMasterSegment("CHILD");
		assertTrue(root.getChildSegments().isEmpty());
		root.addChildSegments(child);
		assertEquals(List.of(child), root.getChildSegments());
		assertEquals(new FileMasterSegment("ROOT"), root);
		assertTrue(new HashSet<>(List.of(root)).contains(new FileMasterSegment("ROOT")));
		assertNotEquals(root, child);
		// Two segments built without a name are expected to be unequal, unlike two empty-named
		// segments under the same parent.
		assertNotEquals(new FileMasterSegment(), new FileMasterSegment());

		FileMasterSegment first = new FileMasterSegment(""), second = new FileMasterSegment(""), other = new FileMasterSegment("");
		first.setParent(root);
		second.setParent(root);
		other.setParent(child);
		assertEquals(first, second);
		assertNotEquals(first, other);
		assertSame(root, root.getAdapter(FMNodeChild.class));
		assertNull(root.getAdapter(String.class));
		assertEquals("ROOT", root.toString());

		DBDInfo info = new DBDInfo("DBD1", "DD1", null);
		info.setFmdataset(null);
		// Setting the dataset to null still leaves a non-null dataset to read back.
		assertNotNull(info.getFmdataset());
	}
}
