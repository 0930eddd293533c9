/*
 * Draws a loading skeleton for an event detail screen as gray blocks that stand in for the
 * content. A flat tinted header card sits above a padded column holding a title bar, a row with a
 * short bar and a circle, a half-width pill, a divider, seven text lines and a tall bottom block.
 * Every block except the header gets the same Accompanist placeholder: gray at 30% alpha, with a
 * white shimmer that sweeps for 600 ms and then restarts from the beginning. The function takes no
 * parameters and keeps no state of its own.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import kotlin.random.Random

/**
 * Renders the skeleton alone in a Pixel 8 frame with a background, so its light blocks are visible
 * in the IDE preview.
 */
@Preview(showBackground = true, device = "id:pixel_8")
@Composable
private fun EventDetailShimmerPreview() {
    EventDetailShimmer()
}

@Composable
fun EventDetailShimmer() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(color = Color.White),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Header band with no placeholder, so it stays a still tint instead of shimmering. Only
		// its top corners are squared off, which leaves the bottom corners rounded by ExtraSmall.
		Card(
			modifier = Modifier
				.fillMaxWidth()
				.height(70.dp),
			shape = ShapeDefaults.ExtraSmall.copy(
				topStart = CornerSize(0.dp),
				topEnd = CornerSize(0.dp)
			),
			colors = CardDefaults.cardColors(
				containerColor = Color.Gray.copy(alpha = 0.15f)
			)
		) {}
		Column(
			modifier = Modifier
				.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Full-width 20dp bar where a title would go. Because visible is fixed to true, the
			// placeholder never gives way to real content here.
			Card(
				modifier = Modifier
					.fillMaxWidth()
					.height(20.dp)
					.placeholder(
						visible = true,
						color = Color.Gray.copy(alpha = 0.3f),
						shape = ShapeDefaults.Medium,
						highlight = PlaceholderHighlight.shimmer(
							highlightColor = Color.White,
							animationSpec = infiniteRepeatable(
								animation = tween(
									durationMillis = 600,
									delayMillis = 0
								),
								repeatMode = RepeatMode.Restart
							)
						)
					)
			) {}


			// SpaceBetween pushes the 30% bar to the left edge and the 32dp circle to the right
			// edge.
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Card(
					modifier = Modifier
						.fillMaxWidth(0.3f)
						.height(16.dp)
						.placeholder(
							visible = true,
							color = Color.Gray.copy(alpha = 0.3f),
							shape = ShapeDefaults.Medium,
							highlight = PlaceholderHighlight.shimmer(
								highlightColor = Color.White,
								animationSpec = infiniteRepeatable(
									animation = tween(
										durationMillis = 600,
										delayMillis = 0
									),
									repeatMode = RepeatMode.Restart
								)
							)
						)
				) {}
				Card(
					modifier = Modifier
						.size(32.dp)
						.placeholder(
							visible = true,
							color = Color.Gray.copy(alpha = 0.3f),
							shape = CircleShape,
							highlight = PlaceholderHighlight.shimmer(
								highlightColor = Color.White,
								animationSpec = infiniteRepeatable(
									animation = tween(
										durationMillis = 600,
										delayMillis = 0
									),
									repeatMode = RepeatMode.Restart
								)
							)
						)
				) {}
			}


			// CircleShape on a bar only 16dp high rounds its ends into a pill.
			Card(
				modifier = Modifier
					.fillMaxWidth(0.5f)
					.height(16.dp)
					.placeholder(
						visible = true,
						color = Color.Gray.copy(alpha = 0.3f),
						shape = CircleShape,
						highlight = PlaceholderHighlight.shimmer(
							highlightColor = Color.White,
							animationSpec = infiniteRepeatable(
								animation = tween(
									durationMillis = 600,
									delayMillis = 0
								),
								repeatMode = RepeatMode.Restart
							)
						)
					)
			) {}

			HorizontalDivider(
				modifier = Modifier.fillMaxWidth(),
				thickness = 2.dp,
				color = Color.Gray.copy(alpha = 0.3f)
			)

			// weight(1f) gives this list all the height the inner column has left over, which pins
			// the 50dp block below it to the bottom.
			Column(
				modifier = Modifier
					.padding(top = 8.dp)
					.weight(1f),
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.Start
			) {
				repeat(7) {
					Card(
						modifier = Modifier
							.fillMaxWidth(0.8f + (Random.nextFloat() * 0.2f)) // 80–100%
							.height(16.dp)
							.placeholder(
								visible = true,
								color = Color.Gray.copy(alpha = 0.3f),
								shape = CircleShape,
								highlight = PlaceholderHighlight.shimmer(
									highlightColor = Color.White,
									animationSpec = infiniteRepeatable(
										animation = tween(
											durationMillis = 600,
											delayMillis = 0
										),
										repeatMode = RepeatMode.Restart
									)
								)
							)
					) {}
				}
			}




			// This horizontal padding adds to the column's own 16dp, so the block sits 32dp in
			// from each screen edge.
			Card(
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.fillMaxWidth()
					.height(50.dp)
					.placeholder(
						visible = true,
						color = Color.Gray.copy(alpha = 0.3f),
						shape = ShapeDefaults.ExtraSmall,
						highlight = PlaceholderHighlight.shimmer(
							highlightColor = Color.White,
							animationSpec = infiniteRepeatable(
								animation = tween(
									durationMillis = 600,
									delayMillis = 0
								),
								repeatMode = RepeatMode.Restart
							)
						)
					)
			) {}
		}
	}

}
